/*
 * Configuration service client: the constructor registers the three XML-carrying beans, and each
 * GCESoapPort method makes one GisSoapStub call of the same name, casting the result to String or
 * CSResult. Only these three types need mappings, since the other parameters and results are
 * strings or a boolean.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.services.configuration.types.CSSubscriptions;
import com.seldetia.gis.services.configuration.types.CSXmlData;

/**
 * Axis client stub of the configuration service, created by GCELocator. With
 * setMaintainSession(true) on the locator, its calls keep the session cookie.
 */
public class GCESoapBindingStub extends com.seldetia.gis.util.GisSoapStub implements GCESoapPort {

    public GCESoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service, "http://seldetia.com/cs/wsdl/");
        // Each of the three extends XmlContent, so its XML travels as the _any elements.
        addBean(CSResult.class);
        addBean(CSXmlData.class);
        addBean(CSSubscriptions.class);
    }

    public String register(String user, String password, String application) throws java.rmi.RemoteException {
        return (String) invoke("register", user, password, application);
    }

    public String unregister() throws java.rmi.RemoteException {
        return (String) invoke("unregister");
    }

    public CSResult get(String selectStatement) throws java.rmi.RemoteException {
        return (CSResult) invoke("get", selectStatement);
    }

    public CSResult update(CSXmlData configXmlData) throws java.rmi.RemoteException {
        return (CSResult) invoke("update", configXmlData);
    }

    public CSResult getex(String selectStatement, boolean needHierarchy) throws java.rmi.RemoteException {
        // needHierarchy is a boolean here, boxed to Boolean by the varargs call.
        return (CSResult) invoke("getex", selectStatement, needHierarchy);
    }

    public CSResult refresh(String checkpoint) throws java.rmi.RemoteException {
        return (CSResult) invoke("refresh", checkpoint);
    }

    public String getVersion() throws java.rmi.RemoteException {
        return (String) invoke("getVersion");
    }

    public void configure() throws java.rmi.RemoteException {
        invoke("configure");
    }

    public String subscribe(String boType, String query, String needHierarchy) throws java.rmi.RemoteException {
        // needHierarchy is a String here, unlike getex's boolean, and is sent as given.
        return (String) invoke("subscribe", boType, query, needHierarchy);
    }

    /**
     * Sends a CSSubscriptions document, a url string and a header string, in that order as
     * positional parameters.
     */
    public String subscribeEx(CSSubscriptions subscriptionData, String url, String header) throws java.rmi.RemoteException {
        return (String) invoke("subscribeEx", subscriptionData, url, header);
    }

    public String unsubscribe() throws java.rmi.RemoteException {
        return (String) invoke("unsubscribe");
    }

    public CSResult getEvent() throws java.rmi.RemoteException {
        return (CSResult) invoke("getEvent");
    }
}
