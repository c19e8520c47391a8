/*
 * Runs a fixed series of read queries against the configuration service and prints a one-line
 * summary of each returned object. execute reuses RegisterToConfigurationServiceExample to open
 * the session and register, then prints the service version. It then issues eight get calls
 * through the same configPort and hands each query text and its result to displayResults. The
 * query strings are instance fields initialized at construction, so they are in place before
 * execute runs. The calls sit in a try/finally, so releaseAndLogout runs at the end even when one
 * of them throws.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.util.PropertiesLoader;

import org.apache.axis.message.MessageElement;

/**
 *           This example registers to Configuration Service then runs a
 *           series of get queries.
 *           See documentation for a full description of available queries.
 * 
 */
public class GetConfigurationInformationExample {

    /**
     * 
     * @param hostPort
     *            host and port of GIS server. For example: "localhost:8080".
     * @throws Exception
     *             if cannot register to Configuration Service
     */
    public void execute(String hostPort) throws Exception {
        // Retrieve the example class instance
        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();

        // Open a GIS session and register to Configuration Service
        registerExample.register(hostPort);

        try {
            // Check Configuration Service version
            System.out.println("==>Configuration service version is ..."+ registerExample.configPort.getVersion());

            // One variable is reused for every query; each get is an independent remote call on the
            // same registered port, and each result is dropped once it has been printed.
            CSResult configResult;
            // Get the CfgAgent data  
            configResult = registerExample.configPort.get(queryAllAgents);
            // Passing the query text along lets the output label each block with the statement that
            // produced it.
            displayResults(queryAllAgents, configResult);

            // Get the CfgAgentGroup data
            configResult = registerExample.configPort.get(queryAgentGroups);
            displayResults(queryAgentGroups, configResult);

            // Get the agents of an agent group
            configResult = registerExample.configPort.get(queryAgents);
            displayResults(queryAgents, configResult);

            // Get the Skills levels data for a specific agent
            configResult = registerExample.configPort.get(querySkills);
            displayResults(querySkills, configResult);

            // Get the Switches of a specific agent's logins
            configResult = registerExample.configPort.get(querySwitches);
            displayResults(querySwitches, configResult);

            // Get the agents based on a specific place
            configResult = registerExample.configPort.get(queryAgentsByPlace);
            displayResults(queryAgentsByPlace, configResult);

            // Get the DN of the Switch
            configResult = registerExample.configPort.get(queryDNs);
            displayResults(queryDNs, configResult);

            // Get the all agents from a specific folder
            configResult = registerExample.configPort.get(queryAgentsByFolder);
            displayResults(queryAgentsByFolder, configResult);
            // Separates the last result block from the release and logout messages that follow.
            System.out.println("\n");
        } finally {
            // Must release the service and Logout
            registerExample.releaseAndLogout();
        }
    }

    /**
     * Display the results retrieved from the query given to config service
     * 
     * @param selectStatement
     *            query about the data we want to retrieve
     * @param configResult
     *            the data retrieved from config service
     */
    void displayResults(String selectStatement, CSResult configResult) {

        // Expects the result to hold at least one element, the first being a root whose children
        // are the matched objects. A null child list is treated as no data, while an empty result
        // array would throw ArrayIndexOutOfBoundsException.
        if (configResult.get_any()[0].getChildren() != null) {
            System.out.println("\n");
            System.out.println("Result for query '" + selectStatement + "'");
            // The child list is fetched again on every pass, and children are printed in order. A
            // child element CfgAgent whose name attribute is Agent0 prints Object type is =
            // 'CfgAgent' Object name is = 'Agent0'.
            for (int i = 0; i < configResult.get_any()[0].getChildren().size(); i++) {
                MessageElement node = (MessageElement) configResult.get_any()[0].getChildren().get(i);
                System.out.println(" =>Object type is = '"+node.getName()+"' Object name is = '"+ node.getAttributeValue("name") + "'");
            }
        } else {
            // Reached when the root has no children, so a query that matches nothing still prints
            // its heading.
            System.out.println("\n");
            System.out.println("Results for query '" + selectStatement + "'");
            System.out.println(" => No data available");
        }

    }

    /**
     * Demonstrate the example that retrieves Configuration Service data through
     * GIS, using the host and port from the properties.
     * 
     * @param args
     *            command line arguments (unused)
     */
    public static void main(String[] args) throws Exception {
        // Host and port
        String host = PropertiesLoader.getOption("gis.host"), port = PropertiesLoader
                .getOption("gis.port");

        GetConfigurationInformationExample example = new GetConfigurationInformationExample();

        // Host and port are joined with a colon, so gis.host gishost and gis.port 9080 give
        // gishost:9080, which register then builds the service URL from.
        example.execute(host + ":" + port);
    }

    //-------------------------Data-----------------------------

    // Simple query
    String queryAllAgents = "CfgAgent";

    // Query about Agent Groups matching an agent
    String queryAgentGroupsAlt = "CfgAgent[@name='Lucent_1000']/agentGroups/*/baseDBID";

    // Query the Agent Groups directly from the Agent
    String queryAgentGroups = "CfgAgentGroup[agentDBIDs/*/linkDBID/@name='Agent0']";

    // Query the agents from agent group
    String queryAgents = "CfgAgentGroup[@name='Agent Group']/agentDBIDs/*/linkDBID";

    // Query the agents from agent group
    String queryAgentsAlt = "CfgAgent[agentGroups/*/baseDBID/@name='Agent Group 1']";

    // Get the skills levels data
    String querySkills = "CfgAgent[@name='Lucent_1000']/skillLevels/*/linkDBID";

    // Get the Switch on which the Agent defined
    String querySwitches = "CfgAgent[@name='Lucent_1000']/agentLogins/*/linkDBID/ownerDBID";

    // Query the agents based on a specific place
    String queryAgentsByPlace = "CfgAgent[placeDBID/@name='Place_1000']";

    // Get the DNs
    String queryDNs = "CfgSwitch[@name='LucentG3']/DNs/CfgDN[@type='2']";

    // Query the agents using the folder information
    String queryAgentsByFolder = "CfgFolder[@name='SubFolder']/objectIDs/CfgPersonShortcut/linkDBID";

}
