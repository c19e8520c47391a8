/*
 * Runs one embedded Axis SOAP server that receives notifications. getInstance creates it lazily on
 * the port given by the client.notification.port option and configures it from the deploy.wsdd
 * classpath resource. Callers get the shared instance and then call start and stop on it.
 */
package com.seldetia.gis.util;

import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class NotificationModule {
    private SimpleAxisServer notificationServer;
    private static NotificationModule instance;

    private NotificationModule() {
        // A missing or non-numeric option makes parseInt throw here, outside the try, so that
        // error reaches the caller unwrapped instead of as an IllegalStateException.
        int port = Integer.parseInt(PropertiesLoader.getOption("client.notification.port"));
        notificationServer = new SimpleAxisServer();

        try {
            // The port is bound here. If binding or the config load fails, getInstance fails and
            // no instance is kept.
            ServerSocket serverSocket = new ServerSocket(port);
            notificationServer.setServerSocket(serverSocket);
            FileProvider serverConfig = new FileProvider(getClass().getClassLoader().getResourceAsStream("deploy.wsdd"));
            notificationServer.setMyConfig(serverConfig);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot receive notifications on port " + port + ": " + e.getMessage(), e);
        }
    }

    public static NotificationModule getInstance() {
        if (instance == null) {
            instance = new NotificationModule();
        }
        return instance;
    }

    public void start() {
        try {
            notificationServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the notification receiver", e);
        }
    }

    public void stop() {
        notificationServer.stop();
    }
}
