/*
 * Runs each statistic example against the server at hostPort and checks the text that printed()
 * returns afterwards: two retrieved login times whose difference is bounded, the profile listing
 * in its order, a subscribe followed by an unsubscribe, a polled value, a pushed notification, and
 * a fault from unsubscribing twice.
 */
package com.seldetia.gis.services.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldetia.gis.StandInTestSupport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class StatisticExamplesTest extends StandInTestSupport {

    @Test
    public void retrievedLoginTimeGrowsByTheTimeWaited() throws Exception {
        new RetrieveStatisticExample().retrieve(hostPort);
        // Each match captures the digits after one "value retrieved is = " line; only the first
        // two are compared, and if either is missing, assertTrue(find()) fails.
        Matcher values = Pattern.compile("value retrieved is = (\\d+)").matcher(printed());
        assertTrue(values.find());
        long first = Long.parseLong(values.group(1));
        assertTrue(values.find());
        long growth = Long.parseLong(values.group(1)) - first;
        // For readings 5 and 37 the growth is 32 and passes; both bounds are inclusive, and on
        // failure the message names the growth.
        assertTrue("grew by " + growth, growth >= 31 && growth <= 34);
    }

    @Test
    public void profileListsEachProfileTypeThenLogsOut() throws Exception {
        new RetrieveStatisticalProfileExample().execute(hostPort);
        String printed = printed();
        assertTrue(printed.contains("retrieving statistic profiles.....\nTotalLoginTime( TotalTime) ->: Agent\n----\n"
                + "retrieving filter profiles.....\nretrieving time profiles.....\n"
                + "Key = Default  Value = since login  time interval = GrowingWindow\n"
                + "retrieving time range profiles.....\nlogging out of session...\n"));
    }

    @Test
    public void subscribesThenUnsubscribes() {
        SubscribeToStatisticExample.main(new String[0]);
        assertTrue(printed().contains("Successfully subscribed to statistic.\nUnsubscribed to statistics.\n"));
    }

    @Test
    public void pollsTheSubscribedValue() throws Exception {
        new RetrieveSubscribedStatisticExample().execute(hostPort);
        // (?s) lets .* cross line breaks, so earlier output is allowed, but the text must end with
        // the value line and its newline.
        assertTrue(printed().matches("(?s).*Retrieved statistic value = \\d+\n"));
    }

    @Test
    public void receivesThePushedValues() throws Exception {
        UnsolicitedNotificationExample example = new UnsolicitedNotificationExample();
        example.execute(hostPort);
        assertTrue(waitForPrinted("Notification received: <statisticValue"));
        assertTrue(printed().contains("statisticId=\"statref1\""));
        // Ends the statref1 subscription that execute made, which also cancels its scheduled push.
        example.statPort.unsubscribeStatistic("statref1");
    }

    @Test
    public void unknownSubscriptionIsAFault() throws Exception {
        SubscribeToStatisticExample example = new SubscribeToStatisticExample();
        example.subscribe(hostPort);
        example.unsubscribe();
        try {
            example.unsubscribe();
        } catch (java.rmi.RemoteException e) {
            // AxisFault extends RemoteException, so a fault lands here and only its message is
            // checked; an exception of another type escapes and fails the test.
            assertEquals("No subscription to statistic statref1", e.getMessage());
            return;
        }
        throw new AssertionError("a second unsubscribe succeeded");
    }
}
