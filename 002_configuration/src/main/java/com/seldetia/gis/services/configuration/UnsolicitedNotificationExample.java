/*
 * Sets up pushed notifications for CfgSkill changes. execute opens a GIS session itself and builds
 * a session-aware port from its own GCELocator, with the session id in the URL. It then registers,
 * prints the service version and starts the NotificationModule instance. Only after that does it
 * call subscribeEx, passing a subscription document built in code and a callback URL assembled
 * from properties.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSSubscriptions;
import com.seldetia.gis.services.session.ConnectSessionServiceExample;
import com.seldetia.gis.util.NotificationModule;
import com.seldetia.gis.util.PropertiesLoader;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.message.MessageElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * 
 * Unsolicited notification example.
 * This example follows closely an example from solicited notification example
 * 
 *      0- Register in Configuration Service.
 *         
 *         NOTE: First register and second subscription, Do not Change the Order
 *
 *      1- Subscribe to "CfgSkill" object change using a subscriptionData and specifies notification handling
 *         that is using the notification service. The client must install a notification service before
 *         using the subscription and the notification.
 *      2- Wait for notification
 *
 */
public class UnsolicitedNotificationExample {

	// ------------- GIS credential ---------------
    String gisPrincipal = "default", gisCredentials = "password";
    
	//-------------- Configuration Service credential ---------------    
	String cfgUserName = "default", cfgUserPassw = "password",	cfgAppName = "default";

	// Service license to acquire from the GIS
	String services[] = { "GIS_CONFIGSERVICE" };

	// -----------Client interface for GIS session service----------
	public ConnectSessionServiceExample cs;
	
    /**
     * Execute the example.
     * 
     * @param hostPort
     *            host and port of GIS server. For example: "localhost:8080".
     * @throws Exception
     *             if cannot retrieve an idenfifier from GIS or cannot register
     *             to Configuration Service
     */
    void execute(String hostPort)throws Exception {
		// Open a GIS session. We'll use it in conjuction with the
		// Configuration Service open session
		cs = new ConnectSessionServiceExample(services);
		// Must complete before the port URL is built, because the URL carries cs.sid.
		cs.execute(hostPort);


		// From here on, we have a GIS session. We'll now
		// register against Configuration Service
		String gisCfgName = "default", gisCfgPassw = "password", gisCfgApp = "default";

		// Locator instance
		GCELocator configService = new GCELocator();
		// With session maintenance on, register and the later subscribeEx go out in the same HTTP
		// session.
		configService.setMaintainSession(true);
		// Get the Configuration Service port
		// (with a valid GIS session which will be added to the service url)
		GCESoapPort configPort = configService
				.getGCESoapPort(new URL("http://" + hostPort
						+ "/gis/services/CSProxyService?GISsessionId=" + cs.sid));

		// Register against Configuration Service
		configService.getEngine().setOption("sendMultiRefs", Boolean.FALSE);
		// sendMultiRefs was turned off on this locator's engine just above, before register and
		// every later call through the port.
		// An empty status means registered, otherwise it gives the reason.
		String status = configPort.register(gisCfgName, gisCfgPassw, gisCfgApp);
		if (status != null && status.length() > 0) {
			throw new Exception(status);
		}
		System.out.println("done");

		// Check Configuration Service version
		System.out.println("==>Configuration Service version is ..." + configPort.getVersion());

		// We now subscribe to notification of changes made on CfgSkill objects.
		// At this point we create the subscription data.
		
        NotificationModule nm = NotificationModule.getInstance();
        // Started before the subscription is sent.
        nm.start();


        Document subParametersObj;
        Element rootNode, subscriptionNode;

        // Create a document
        subParametersObj = DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().newDocument();

        // Create the subscription data xml
        rootNode = subParametersObj.createElement("subscriptionData");
        // Builds a subscriptionData root holding one subscription element whose boType attribute is
        // CfgSkill; further subscriptions would become further children of rootNode.
        subscriptionNode = subParametersObj.createElement("subscription");
        subscriptionNode.setAttribute("boType", "CfgSkill");
        rootNode.appendChild(subscriptionNode);
        // The root gets its child first and is then attached to the document; it has to be
        // attached for getDocumentElement below to return it.
        subParametersObj.appendChild(rootNode);

        // Create the subscription data instance (CSSubscriptions) using the message element
        CSSubscriptions subscData = new CSSubscriptions();
        MessageElement subscriptionMe = new MessageElement(subParametersObj.getDocumentElement());
        // CSSubscriptions carries the document root as its single element.
        subscData.set_any(new MessageElement[] {subscriptionMe});
     
        String notificationHost = PropertiesLoader.getOption("client.notification.host");
        String notificationPort = PropertiesLoader.getOption("client.notification.port");
        // The callback address joins this client's host (client.notification.host), the
        // client.notification.port value and the notification service path. For host clienthost
        // and port 9090 its authority part is clienthost:9090.
        String notificationService = "http://" + notificationHost + ":" + notificationPort+ "/axis/services/notification";

        // Use the Notification Service
        String result = configPort.subscribeEx(subscData,notificationService, "");
        // subscribeEx is called with an empty header; a successful call returns null, which prints
        // as the word null.
        System.out.println("==>Subscription on notifications completed ..." + result);

        //***********************************************
        // From here on, we receive only notifications //
        //***********************************************
        
        // Waits for good, while the NotificationModule prints what arrives.
        Thread.currentThread().join();
    }
	
    /**
     * Demonstrate the use of UnsolicitedNotificationExample, using the host
     * and port from the properties.
     * 
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) throws Exception {
        // Host and port
        String host = PropertiesLoader.getOption("gis.host"), port = PropertiesLoader.getOption("gis.port");

        // Retrieve the example class instance
        UnsolicitedNotificationExample unsolicitedNotification = new UnsolicitedNotificationExample();

        // Perform the execution of the example
        unsolicitedNotification.execute(host + ":" + port);

    }
}
