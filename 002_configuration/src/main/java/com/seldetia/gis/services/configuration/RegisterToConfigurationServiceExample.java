/*
 * Helper that several examples use to get a registered configuration port. register first opens a
 * GIS session through ConnectSessionServiceExample for the GIS_CONFIGSERVICE license. It then asks
 * the public GCELocator, with session maintenance switched on, for a port whose URL carries cs.sid
 * as the GISsessionId query parameter, and finally registers on that port. releaseAndLogout has to
 * come after register, because it uses cs, which register creates. The public configPort and
 * configService fields let callers issue their own calls in between.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.session.ConnectSessionServiceExample;
import com.seldetia.gis.util.PropertiesLoader;

import java.net.URL;

/**
 *           Common utility to register to Configuration Service
 * 
 */
public class RegisterToConfigurationServiceExample {

    // -----------Client interface for GIS session service----------

    public ConnectSessionServiceExample cs;

    // -----------Configuration Service port----------
    public GCESoapPort configPort;
    
    // Locator instance
    public GCELocator configService = new GCELocator();

    // Services to acquire license for
    String services[] = { "GIS_CONFIGSERVICE" };

    /**
     * Open a GIS session and register to Configuration Service.
     * 
     * @param hostPort
     *            host and port of GIS server. For exemple: "localhost:8080".
     * @throws Exception
     *             if cannot retrieve an idenfifier from GIS or cannot register
     *             to Configuration Service
     */
    public void register(String hostPort) throws Exception {
 
        // Open GIS session service in order to have GIS session id to add into
        // the Configuration Service binding
        cs = new ConnectSessionServiceExample(services);
        // Must finish before the port URL is built, since the URL takes cs.sid.
        cs.execute(hostPort);
        
        // These configuration credentials are separate from the GIS session opened above and are
        // only sent by the register call below.
        String gisCfgName = "default", gisCfgPassw = "password", gisCfgApp = "default";

        // From here on, we have a GIS session. We'll now register to
        // Configuration Service; on any failure the session is released again.
        try {
            configService.setMaintainSession(true);
            // Get the Configuration Service port
            // ( with a valid GIS session which will be added to the service url )
            configPort = configService.getGCESoapPort(new URL("http://" + hostPort
                    + "/gis/services/CSProxyService?GISsessionId=" + cs.sid));

            // register returns an empty status on success, otherwise the reason it was refused.
            String status = configPort.register(gisCfgName, gisCfgPassw, gisCfgApp);
            if (status != null && status.length() > 0) {
                throw new Exception(status);
            }
        } catch (Exception e) {
            releaseAndLogout();
            throw e;
        }
        System.out.println("done");

    }

    /**
     * Release the configuration service license and log out of the GIS
     * session.
     * 
     * @throws Exception
     *             if cannot release and logout correctly.
     */
    public void releaseAndLogout() throws Exception {
        System.out.print("Releasing the configuration service license...");
        // Releases the same service list the session was opened with, before the session itself is
        // logged out.
        cs.port.releaseServices(services);
        System.out.println("done");

        // Finally logout the current GIS session
        System.out.println("Logging out of the GIS session ...");
        // Logs out the session whose id was put into the port URL.
        cs.port.logout(cs.sid);
        System.out.println("Logged out successfully.");
    }

    /**
     * Demonstrate the use of RegisterToConfigurationServiceExample, using the
     * host and port from the properties.
     * 
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) {

        // Host and port
        String host = PropertiesLoader.getOption("gis.host"),
                port = PropertiesLoader.getOption("gis.port");

        // A failure in either step is reduced to its message on standard output; when register
        // fails, it has already released the license and logged out itself.
        try {
            // Retrieve the example class instance
            RegisterToConfigurationServiceExample registerExample = new RegisterToConfigurationServiceExample();

            // Log in into GIS...
            // If it goes right, we should have a valid GIS session id
            registerExample.register(host + ":" + port);

            // Release the license and log out
            registerExample.releaseAndLogout();

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

}
