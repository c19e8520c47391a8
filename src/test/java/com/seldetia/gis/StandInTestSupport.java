package com.seldetia.gis;

import com.seldetia.gis.stubs.GisServer;
import com.seldetia.gis.util.PropertiesLoader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the GIS server stand-in on gis.properties' address before each test, stops it after, and
 * keeps what the examples print meanwhile.
 */
public abstract class StandInTestSupport {
    protected final String hostPort = PropertiesLoader.getOption("gis.host") + ":" + PropertiesLoader.getOption("gis.port");
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private GisServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new GisServer(PropertiesLoader.getOption("gis.host"), Integer.parseInt(PropertiesLoader.getOption("gis.port")));
        server.start();
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stopStandIn() {
        System.setOut(stdout);
        System.out.print(printed());
        server.stop();
    }

    protected String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Waits up to 15 s for the text to be printed; returns whether it was. */
    protected boolean waitForPrinted(String text) throws InterruptedException {
        for (int i = 0; i < 150 && !printed().contains(text); i++) {
            Thread.sleep(100);
        }
        return printed().contains(text);
    }
}
