/*
 * Applies a configuration file from the classpath through update and reports the outcome of each
 * item. execute registers via RegisterToConfigurationServiceExample and parses dataFile into a
 * DOM. It wraps the root element as the single CSXmlData payload and sends it. It then walks the
 * children of the first result element, one per item, printing success or the error text. The
 * license is released and the session logged out at the end, also when an earlier step fails.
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
 *          This example registers to Configuration Service then update
 *          configuration with a sample configuration file loaded from the class path
 * 
 */
public class UpdateConfigurationDataExample {

    // ------------- GIS credential ---------------
    String gisPrincipal = "default", gisCredentials = "password";
    
	//-------------- Configuration Service credential ---------------    
	String cfgUserName = "default", cfgUserPassw = "password",	cfgAppName = "default";
	
	//-------------- Config file data -------------------
	static String sampleFile = "sample_01.xml";
	
	 /**
	  * Copied from the static sampleFile when an instance is built, so reassigning sampleFile
	  * later only affects instances created afterwards.
	  */
	 String dataFile = sampleFile;

    /**
     * Execute the example.
     * 
     * @param hostPort
     *            host and port of GIS server. For example: "localhost:8080".
     * @throws Exception
     *             if cannot retrieve an identifier from GIS or cannot register
     *             to Configuration Service
     */
    public void execute(String hostPort) throws Exception {

        // Create a RegisterToConfigurationServiceExample class
        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();
        
        // Register to Configuration Service
        registerExample.register(hostPort);

        try {
            // Get the configuration data from the sample_01.xml file
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A missing resource yields a null stream, which parse rejects with
            // IllegalArgumentException.
            Document doc = factory.newDocumentBuilder().parse(this.getClass()
                    .getClassLoader().getResourceAsStream(dataFile));

            // Get XML config file
            CSXmlData csxml = new CSXmlData();
            MessageElement me = new MessageElement(doc.getDocumentElement());

            csxml.set_any(new MessageElement[] { me });

            // Update the Configuration Service
            System.out.print("==>Updating configuration using " + dataFile + " ...");
            // The returned CSResult is kept here because, unlike the polling example, the per-item
            // outcome is printed below.
            CSResult csResult = registerExample.configPort.update(csxml);
            System.out.println("done \n");
        
            // Display result per item
            System.out.println("==>Update result:");
            // Each child of the first result element stands for one submitted item and carries an id
            // attribute.
            for (int i = 0; i < csResult.get_any()[0].getChildren().size(); i++) {
                MessageElement node = (MessageElement) csResult.get_any()[0].getChildren().get(i);
                Iterator<?> childElements = node.getChildElements();
                // next is called without hasNext, so every item needs at least one child element, the
                // status holding returnCode, or NoSuchElementException is thrown.
                MessageElement statusNode = (MessageElement) childElements.next();
            
            
                // A returnCode of 0 counts as success, and any other value, such as 2, takes the error
                // branch. The attribute has to be present, since equals is called on it.
                if (statusNode.getAttributeValue("returnCode").equals("0")) {
                    System.out.println(" Item : id [" + node.getAttributeValue("id") + "] processed successfully");
                } else {
                    childElements = statusNode.getChildElements();
                    // The error text sits two levels below the status element, in its first child's
                    // first child, whose value is printed. For item id 7 the line reads Item : id [7]
                    // processed with error : followed by that text.
                    MessageElement reason = (MessageElement) ((MessageElement) childElements.next())
                            .getChildElements().next();
                    // Reason
                    System.out.println(" Item : id [" + node.getAttributeValue("id") + "] processed with error : " + reason.getValue());
                }

            }
            System.out.println("\n");
        } finally {
            // Release Configuration Service and logout
            registerExample.releaseAndLogout();
        }

    }

    /**
     * Demonstrate the use of UpdateConfigurationDataExample, using the host
     * and port from the properties.
     * 
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) throws Exception {
        // Host and port
        String host = PropertiesLoader.getOption("gis.host"), port = PropertiesLoader
                .getOption("gis.port");

        // Retrieve the example class instance
        UpdateConfigurationDataExample updateConfigurationData = new UpdateConfigurationDataExample();

        // Perform the execution of the example
        updateConfigurationData.execute(host + ":" + port);

    }

}
