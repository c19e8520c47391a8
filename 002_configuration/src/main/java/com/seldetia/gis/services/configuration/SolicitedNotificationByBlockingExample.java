/*
 * Subscribes to CfgAgent changes, waits for one notification and prints what it contains. execute
 * registers through RegisterToConfigurationServiceExample and subscribes with an empty query and
 * an empty hierarchy flag. It then blocks in getEvent until an event arrives. The first element of
 * the result is scanned three times by displayNotification, once each for the CfgCreate, CfgUpdate
 * and CfgRemove sections, and then the license is released and the session logged out.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.util.PropertiesLoader;

import java.util.Iterator;

import org.apache.axis.message.MessageElement;

/**
 *           Asynchronous notification by blocking (see documentation for details 
 *           on both types of solicited notifications).
 *          
 *            This example start registering to Configuration Service, next it
 *            subscribes to on notifications on changes (created, removed, updated)
 *            to CfgAgent objects with the query parameter. Then the example suspends until
 *            reception of a notification, next as soon notification is received
 *            the example releases configuration services and logout.
 * 
 *            The getEvent routine is blocking until it receives a solicited
 *            notification.
 * 
 */
public class SolicitedNotificationByBlockingExample {

	// ------------- GIS credential ---------------
    String gisPrincipal = "default", gisCredentials = "password";
    
	//-------------- Configuration Service credential ---------------
	String cfgUserName = "default", cfgUserPassw = "password",	cfgAppName = "default";    
	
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
        
        // Create a RegisterToConfigurationServiceExample class
        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();
        
        // Register to Configuration Service
        registerExample.register(hostPort);

        try {
            // We now subscribe to notification of changes made on CfgAgent objects
            String retResult = registerExample.configPort.subscribe("CfgAgent", "", "");
            // A successful subscribe returns null, which string concatenation prints as the word null;
            // otherwise the error message is printed in its place.
            System.out.println("Subscription on notifications completed ..."
                    + retResult);

            // Here we wait for the first notification ...
            System.out.println("Waiting for notifications ...");
            // Blocks the calling thread; only this one event is read, so changes arriving later are
            // not shown.
            CSResult result = registerExample.configPort.getEvent();

            System.out.println("Notification arrived");
        
            // Display data per notification type
            displayNotification(result.get_any()[0], "CfgCreate", "Created");
            displayNotification(result.get_any()[0], "CfgUpdate", "Updated");
            displayNotification(result.get_any()[0], "CfgRemove", "Removed");
        } finally {
            // Release Configuration Service and logout
            registerExample.releaseAndLogout();
        }
    }

    /**
     * Display data get from the Configuration Service for notifications received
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
                    // Several sibling sections with the same name are each printed under their own
                    // heading.
                    System.out.println("\n" + notificationType + ":");
                    // Get the children of node
                    Iterator<?> it = notifNode.getChildElements();
                    MessageElement elem = null;
                    while (it.hasNext()) {
                        elem = (MessageElement) it.next();
                        // Each object is printed from its element name and its DBID and name
                        // attributes. A CfgAgent child with DBID 101 and name Agent0 prints Object
                        // type = 'CfgAgent', DBID = 101, name = Agent0.
                        if (elem != null) {
                            // Display object name type and DBID
                            System.out.println("  Object type = '"+ elem.getName() + "', DBID = " + 
                            		      elem.getAttributeValue("DBID") + ", name = "+ elem.getAttributeValue("name") + "\n");
                        }
                    }
                }
            }
        }
    }

    /**
     * Demonstrate the use of SolicitedNotificationByBlockingExample, using the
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
        SolicitedNotificationByBlockingExample solicitedNotificationByBlockingExample = new SolicitedNotificationByBlockingExample();

        // Perform the execution of the example
        solicitedNotificationByBlockingExample.execute(host + ":" + port);

    }

}
