package com.seldetia.gis.services.session;

import java.net.URL;

/**
 * Opens a GIS session for the given services. After execute, sid holds the session id that the
 * other services take as GISsessionId, and port is the session service port, bound to that session,
 * on which the caller releases the services and logs out.
 */
public class ConnectSessionServiceExample {
    String gisPrincipal = "default", gisCredentials = "password";
    String[] services;

    public String sid;
    public SessionService port;

    public ConnectSessionServiceExample(String[] services) {
        this.services = services;
    }

    /**
     * hostPort is "host:port". A refused login or an unknown service comes back as the
     * RemoteException of the server's fault.
     */
    public void execute(String hostPort) throws Exception {
        String address = "http://" + hostPort + "/gis/services/SessionService";
        SessionServiceSoapBindingStub stub = new SessionServiceSoapBindingStub(new URL(address), null);
        port = stub;
        sid = port.login(gisPrincipal, gisCredentials, services);
        stub._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, address + "?GISsessionId=" + sid);
    }
}
