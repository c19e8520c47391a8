/*
 * Shows change tracking by polling. After registering and subscribing to CfgSkill, a first refresh
 * with an empty checkpoint yields the starting checkpoint. An update loaded from sample_01x.xml
 * then changes the configuration, and a second refresh with that checkpoint returns what changed
 * since. The checkpoint text links the two refresh calls, which is why the first refresh is done
 * before the update. displayNotification then prints the created objects, and the example
 * unsubscribes before releasing the license and logging out, also when a step fails.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.services.configuration.types.CSXmlData;
import com.seldetia.gis.util.PropertiesLoader;

import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.message.MessageElement;
import org.w3c.dom.Document;

/**
 *          Asynchronous notification by polling (see documentation for details 
 *          on both types of solicited notifications). 
 *          
 *    Get configuration objects changes by polling.
 *      0- Register in Configuration Service.
 *      1- Subscribe to "CfgSkill" object change
 *      2- Get the refresh point. First refresh with previous checkpoint returned
 *         id mandatory for data synchronization.
 *
 *      3- Read and parse configuration data from a XML file into an XML
 *         Document object
 *
 *      4- Update the Configuration Server
 *
 *      5- Refresh with previous checkpoint updates = getEvent
 *
 *      6- Unsubscribe
 *
 */
public class SolicitedNotificationByPollingExample {

	// ------------- GIS credential ---------------
    String gisPrincipal = "default", gisCredentials = "password";
    
	//-------------- Configuration Service credential ---------------    
	String cfgUserName = "default", cfgUserPassw = "password",	cfgAppName = "default";

	// Service license to acquire from the GIS
	String services[] = { "GIS_CONFIGSERVICE" };

    /**
     * Execute the example.
     * 
     * @param hostPort
     *            host and port of GIS server. For example: "localhost:8080".
     * @throws Exception
     *             if cannot retrieve an idenfifier from GIS or cannot register
     *             to Configuration Service
     */
    public void execute(String hostPort) throws Exception {

        // The file is read through the class loader, so it must be on the classpath. A missing
        // resource gives a null stream, which DocumentBuilder.parse rejects with
        // IllegalArgumentException.
        String fileName = "sample_01x.xml";

        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();

        registerExample.register(hostPort);

        try {
            // subscribe to CfgSkill
            String retResult = registerExample.configPort.subscribe("CfgSkill", "",
                    "");
            System.out.println("==>Subscription on notifications completed ..."
                    + retResult);

            // Force sendMultiRefs to false before refreshing
            registerExample.configService.getEngine().setOption("sendMultiRefs",
                    Boolean.FALSE);

            // Refresh with an empty checkpoint
            CSResult csResult = registerExample.configPort.refresh("");
            // The first element of this refresh is taken as the checkpoint, and its text value is what
            // the second refresh sends back. sendMultiRefs was switched off on the locator's engine
            // just before this call.
            MessageElement checkpoint = csResult.get_any()[0];

            System.out.println("==>Current checkpoint is ["+ checkpoint.getValue() + "]");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document doc = factory.newDocumentBuilder().parse(
                    this.getClass().getClassLoader()
                            .getResourceAsStream(fileName));

            // Get XML config file
            CSXmlData csxml = new CSXmlData();
            // Wraps the parsed file's root element so that it can travel as the single payload element
            // of CSXmlData.
            MessageElement me = new MessageElement(doc.getDocumentElement());

            csxml.set_any(new MessageElement[] { me });
            System.out.print("==>Updating configuration using " + fileName + " ...");
            // The update's own result is not read; its effect is observed through the next refresh
            // instead.
            registerExample.configPort.update(csxml);
            System.out.println("done");

            // Refresh again with the previous checkpoint, after the update
            csResult = registerExample.configPort
                    .refresh(checkpoint.getValue());
            // The notification comes first and the checkpoint last, so the refresh must return at
            // least two elements or ArrayIndexOutOfBoundsException is thrown.
            checkpoint = csResult.get_any()[1];
            System.out.println("===>Current checkpoint is ["+ checkpoint.getValue() + "]");
            // Only CfgCreate sections are printed; updates and removals returned by the same refresh
            // are not shown.
            displayNotification(csResult.get_any()[0], "CfgCreate", "Created");
        } finally {
            // Delete the subscription
            registerExample.configPort.unsubscribe();

            // Release configuration service
            registerExample.releaseAndLogout();
        }
    }

    /**
     * Extracts data from CSResult CfgCreate 
     * 
     * @param node
     *            node that contains message element list
     * @param nodeName
     *            name of the node to retrieve
     * @param notificationType
     *            the notification type @see configuration service documentation
     */

    public void displayNotification(MessageElement node, String nodeName,
            String notificationType) {

        // Getting the child of the node
        Iterator<?> childElements = node.getChildElements();
        MessageElement notifNode = null;

        // For each children of node
        while (childElements.hasNext()) {
            notifNode = (MessageElement) childElements.next();
            if (notifNode != null) {
                // Do we have the desired node ?
                if (notifNode.getName().equals(nodeName)) {
                    // The search works as in the blocking example, one heading per matching
                    // section.
                    System.out.println(" ===>" + notificationType + ":");
                    // Get the children of node
                    Iterator<?> it = notifNode.getChildElements();
                    MessageElement elem = null;
                    while (it.hasNext()) {
                        elem = (MessageElement) it.next();
                        // A CfgSkill child with DBID 105 and name Skill1 prints Object [CfgSkill],
                        // DBID [105, name [Skill1].
                        if (elem != null) {
                            // Display object name type and DBID
                            System.out.println("  Object ["+ elem.getName() + "], DBID ["+ elem.getAttributeValue("DBID") + 
                            		           ", name [" + elem.getAttributeValue("name") + "]");                            
                        }
                    }

                }

            }
        }

    }

    /**
     * Demonstrate the use of SolicitedNotificationByPollingExample, using the
     * host and port from the properties.
     * 
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) throws Exception {
        // Host and port
        String host = PropertiesLoader.getOption("gis.host"), port = PropertiesLoader
                .getOption("gis.port");

        // Retrieve the example class instance
        SolicitedNotificationByPollingExample solicitedNotificationByPolling = new SolicitedNotificationByPollingExample();

        // Perform the execution of the example
        solicitedNotificationByPolling.execute(host + ":" + port);

    }

}
