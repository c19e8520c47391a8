/*
 * Maps each SessionService method onto a GisSoapStub call of the same operation name in the
 * session namespace; no type mappings are registered, since only strings and string arrays travel.
 */
package com.seldetia.gis.services.session;

/**
 * Axis client stub of the GIS session service.
 */
public class SessionServiceSoapBindingStub extends com.seldetia.gis.util.GisSoapStub implements SessionService {

    public SessionServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service, "http://www.seldetia.com/services/sessionservice/wsdl/2002/03");
    }

    public java.lang.String login(java.lang.String principal, java.lang.String credentials, java.lang.String[] services) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("login", principal, credentials, services);
    }

    public void releaseServices(java.lang.String[] services) throws java.rmi.RemoteException {
        // The cast to Object makes the array the single argument; without it, varargs would spread
        // its elements into separate arguments.
        invoke("releaseServices", (Object) services);
    }

    public void logout(java.lang.String sessionId) throws java.rmi.RemoteException {
        invoke("logout", sessionId);
    }
}
