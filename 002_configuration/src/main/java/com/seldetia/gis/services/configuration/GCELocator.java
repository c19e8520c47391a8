/*
 * Builds client proxies for the configuration SOAP port on top of the Axis client Service. Each
 * lookup creates a new GCESoapBindingStub that is bound to this locator and named with the current
 * WSDD service name. The no-argument getGCESoapPort and getPort(Class) read the stored endpoint
 * address at call time. A change made through setGCESoapPortEndpointAddress or setEndpointAddress
 * therefore affects only stubs created afterwards. getPort(QName, Class) routes by the port's
 * local name to one of those paths, while getServiceName and getPorts report the single service
 * and port this locator handles.
 */
package com.seldetia.gis.services.configuration;

public class GCELocator extends org.apache.axis.client.Service implements GCE {

    /**
     * All three constructors only decide what is passed to the Axis Service superclass; the port
     * address and name fields start with their defaults in every case.
     */
    public GCELocator() {
    }


    public GCELocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public GCELocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for GCESoapPort
    private java.lang.String GCESoapPort_address = "http://localhost:8080/gis/services/CSProxyService";

    /**
     * The stored address is returned as a plain string; it is only parsed into a URL when a stub
     * is requested, so a malformed value surfaces there.
     */
    public java.lang.String getGCESoapPortAddress() {
        return GCESoapPort_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String GCESoapPortWSDDServiceName = "GCESoapPort";

    /**
     * Each stub created by this locator gets this name as its port name, so a new name set through
     * the setter only applies to stubs requested afterwards.
     */
    public java.lang.String getGCESoapPortWSDDServiceName() {
        return GCESoapPortWSDDServiceName;
    }

    public void setGCESoapPortWSDDServiceName(java.lang.String name) {
        GCESoapPortWSDDServiceName = name;
    }

    public com.seldetia.gis.services.configuration.GCESoapPort getGCESoapPort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed stored address is reported as a ServiceException, not as a null port.
            endpoint = new java.net.URL(GCESoapPort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getGCESoapPort(endpoint);
    }

    /**
     * An AxisFault raised while building the stub is caught and turned into a null return, so
     * callers of this overload get null rather than an exception and have to check for it.
     */
    public com.seldetia.gis.services.configuration.GCESoapPort getGCESoapPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.seldetia.gis.services.configuration.GCESoapBindingStub _stub = new com.seldetia.gis.services.configuration.GCESoapBindingStub(portAddress, this);
            _stub.setPortName(getGCESoapPortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setGCESoapPortEndpointAddress(java.lang.String address) {
        GCESoapPort_address = address;
    }


    // Use to get a proxy class for GCESoapPort
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // The check passes when the requested class is GCESoapPort or a subtype of it. Any
            // throwable inside the try, including a malformed stored address, is wrapped in a
            // ServiceException.
            if (com.seldetia.gis.services.configuration.GCESoapPort.class.isAssignableFrom(serviceEndpointInterface)) {
                com.seldetia.gis.services.configuration.GCESoapBindingStub _stub = new com.seldetia.gis.services.configuration.GCESoapBindingStub(new java.net.URL(GCESoapPort_address), this);
                _stub.setPortName(getGCESoapPortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the class check fails; this exception is thrown outside the try, so it
        // is not wrapped a second time.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name the choice rests on the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so this name in any namespace returns the default stub,
        // and the requested interface is not checked.
        if ("GCESoapPort".equals(inputPortName)) {
            return getGCESoapPort();
        }
        else  {
            // Any other name still needs a matching interface; the stub it yields is then renamed
            // to the full QName given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://seldetia.com/cs/wsdl/", "GCE");
    }

    /**
     * Created on the first getPorts call and reused afterwards; it holds the one port QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://seldetia.com/cs/wsdl/", "GCESoapPort"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The match is exact and case-sensitive; any other name, including null, leads to the exception
// below.
if ("GCESoapPort".equals(portName)) {
            setGCESoapPortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is used, so the QName's namespace plays no part; a null QName throws
        // NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
