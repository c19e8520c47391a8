/*
 * Runs each configuration example against the GisServer that StandInTestSupport starts and checks
 * what the examples print to the captured System.out, so rewording an example's output breaks
 * these checks. Two tests use a second thread: one blocks for a notification while the main thread
 * makes the update that triggers it, the other waits for a subscription before causing a pushed
 * notification.
 */
package com.seldetia.gis.services.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldetia.gis.StandInTestSupport;

import org.junit.Test;

public class ConfigurationExamplesTest extends StandInTestSupport {

    @Test
    public void registersReleasesAndLogsOut() {
        RegisterToConfigurationServiceExample.main(new String[0]);
        // Compares the whole capture, so any extra or changed line fails it.
        assertEquals("done\nReleasing the configuration service license...done\n"
                + "Logging out of the GIS session ...\nLogged out successfully.\n", printed());
    }

    @Test
    public void eachQueryFindsItsObjects() throws Exception {
        new GetConfigurationInformationExample().execute(hostPort);
        String printed = printed();
        // Entries are matched as substrings, so several start mid-query and check only its tail
        // and result lines; their order in the output is not checked.
        String[] expected = { "Result for query 'CfgAgent'\n =>Object type is = 'CfgAgent' Object name is = 'Agent0'\n"
                + " =>Object type is = 'CfgAgent' Object name is = 'Lucent_1000'\n",
                "Result for query 'CfgAgentGroup[agentDBIDs/*/linkDBID/@name='Agent0']'\n =>Object type is = 'CfgAgentGroup' Object name is = 'Agent Group'\n",
                "/agentDBIDs/*/linkDBID'\n =>Object type is = 'CfgAgent' Object name is = 'Agent0'\n =>Object type is = 'CfgAgent' Object name is = 'Lucent_1000'\n",
                "/skillLevels/*/linkDBID'\n =>Object type is = 'CfgSkill' Object name is = 'English'\n =>Object type is = 'CfgSkill' Object name is = 'Sales'\n",
                "/ownerDBID'\n =>Object type is = 'CfgSwitch' Object name is = 'LucentG3'\n",
                "[placeDBID/@name='Place_1000']'\n =>Object type is = 'CfgAgent' Object name is = 'Lucent_1000'\n",
                "CfgDN[@type='2']'\n =>Object type is = 'CfgDN' Object name is = '7000'\n",
                "CfgPersonShortcut/linkDBID'\n =>Object type is = 'CfgAgent' Object name is = 'Lucent_1000'\n" };
        for (String result : expected) {
            assertTrue(result, printed.contains(result));
        }
        // Nothing may be printed after the logout message.
        assertTrue(printed.endsWith("Logged out successfully.\n"));
    }

    @Test
    public void queryMatchingNothingHasNoData() throws Exception {
        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();
        registerExample.register(hostPort);
        String query = "CfgAgent[@name='Nobody']";
        // Uses the port that register set up, so only displayResults's handling of an answer with
        // no objects is exercised.
        new GetConfigurationInformationExample().displayResults(query, registerExample.configPort.get(query));
        assertTrue(printed().endsWith("Results for query '" + query + "'\n => No data available\n"));
    }

    @Test
    public void callOnALoggedOutSessionIsAFault() throws Exception {
        RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();
        registerExample.register(hostPort);
        registerExample.releaseAndLogout();
        try {
            registerExample.configPort.get("CfgAgent");
        } catch (java.rmi.RemoteException e) {
            // The fault message must name the session id from cs.sid; a call that returns normally
            // falls through to the AssertionError below.
            assertEquals("Unknown or closed GIS session: " + registerExample.cs.sid, e.getMessage());
            return;
        }
        throw new AssertionError("the logged out session answered");
    }

    @Test
    public void updateReportsEachItem() throws Exception {
        new UpdateConfigurationDataExample().execute(hostPort);
        assertTrue(printed().contains("==>Update result:\n Item : id [1] processed successfully\n"
                + " Item : id [2] processed successfully\n"
                + " Item : id [3] processed with error : CfgAgent with DBID 9999 does not exist\n"));
    }

    @Test
    public void blockingExampleReceivesTheAgentUpdate() throws Exception {
        // One-slot array so the lambda can hand back its exception, as a captured local must be
        // effectively final.
        Exception[] failure = { null };
        Thread blocking = new Thread(() -> {
            try {
                new SolicitedNotificationByBlockingExample().execute(hostPort);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        blocking.start();
        // Waits, polling up to 15 s, until the example says it is waiting, so the update below
        // comes after that point.
        assertTrue(waitForPrinted("Waiting for notifications ..."));
        new UpdateConfigurationDataExample().execute(hostPort);
        // join returns after 15 s even if the thread still runs; the checks below then decide.
        blocking.join(15000);
        assertEquals(null, failure[0]);
        assertTrue(printed().contains("Notification arrived\n\nCreated:\n  Object type = 'CfgAgent', DBID = 112, name = Agent1\n\n\n"
                + "Updated:\n  Object type = 'CfgAgent', DBID = 108, name = Agent0\n"));
    }

    @Test
    public void pollingExampleSeesTheCreatedSkills() throws Exception {
        new SolicitedNotificationByPollingExample().execute(hostPort);
        assertTrue(printed().contains("==>Current checkpoint is [0]\n"));
        // The checkpoint is expected to move from 0 to 2, with the two created skills listed after
        // it.
        assertTrue(printed().contains("===>Current checkpoint is [2]\n ===>Created:\n  Object [CfgSkill], DBID [112, name [Spanish]\n"
                + " ===>Created:\n  Object [CfgSkill], DBID [113, name [Billing]\n"));
    }

    @Test
    public void receivesThePushedSkillCreation() throws Exception {
        Thread unsolicited = new Thread(() -> {
            try {
                new UnsolicitedNotificationExample().execute(hostPort);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        });
        // Daemon, so a thread still running when the test ends does not keep the JVM from exiting.
        unsolicited.setDaemon(true);
        unsolicited.start();
        // Waiting for this line puts the polling example below, which produces the skill creation,
        // after the subscription.
        assertTrue(waitForPrinted("==>Subscription on notifications completed ...null\n"));
        new SolicitedNotificationByPollingExample().execute(hostPort);
        // The pushed notification is printed by NotificationService, so this matches the text it
        // builds from the received element.
        assertTrue(waitForPrinted("Notification received: <nodes><notification><CfgCreate><CfgSkill DBID=\"112\" name=\"Spanish\"/>"));
    }
}
