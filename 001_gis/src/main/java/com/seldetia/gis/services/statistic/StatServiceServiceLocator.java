/*
 * Builds Axis SOAP stubs for the StatService port. Each locator holds a changeable default address
 * and port name. getStatService() turns the address into a URL and passes it to
 * getStatService(URL), which creates the binding stub and gives it the port name. The generic
 * getPort and setEndpointAddress methods map onto these and accept only the port name
 * "StatService". A change of address applies only to stubs created after it.
 */
package com.seldetia.gis.services.statistic;

public class StatServiceServiceLocator extends org.apache.axis.client.Service implements com.seldetia.gis.services.statistic.StatServiceService {

    public StatServiceServiceLocator() {
    }


    public StatServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public StatServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for StatService
    private java.lang.String StatService_address = "http://localhost:8080/gis/services/StatService";

    public java.lang.String getStatServiceAddress() {
        return StatService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String StatServiceWSDDServiceName = "StatService";

    public java.lang.String getStatServiceWSDDServiceName() {
        return StatServiceWSDDServiceName;
    }

    public void setStatServiceWSDDServiceName(java.lang.String name) {
        StatServiceWSDDServiceName = name;
    }

    public com.seldetia.gis.services.statistic.StatService getStatService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // If the stored address is not a valid URL, the MalformedURLException is wrapped in a
            // ServiceException.
            endpoint = new java.net.URL(StatService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getStatService(endpoint);
    }

    /**
     * This returns null instead of throwing when stub construction raises an AxisFault, so callers
     * receive null in that case.
     */
    public com.seldetia.gis.services.statistic.StatService getStatService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.seldetia.gis.services.statistic.StatServiceSoapBindingStub _stub = new com.seldetia.gis.services.statistic.StatServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getStatServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setStatServiceEndpointAddress(java.lang.String address) {
        StatService_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    @SuppressWarnings("rawtypes")
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // This accepts StatService or any type assignable to it. A null argument raises
            // NullPointerException here, and the catch below wraps it in a ServiceException.
            if (com.seldetia.gis.services.statistic.StatService.class.isAssignableFrom(serviceEndpointInterface)) {
                com.seldetia.gis.services.statistic.StatServiceSoapBindingStub _stub = new com.seldetia.gis.services.statistic.StatServiceSoapBindingStub(new java.net.URL(StatService_address), this);
                _stub.setPortName(getStatServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    @SuppressWarnings("rawtypes")
	public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the lookup falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace is ignored. Any other name gets a stub
        // built at the default address and then renamed to the given QName.
        if ("StatService".equals(inputPortName)) {
            return getStatService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://www.seldetia.com/services/statservice/wsdl/2002/03", "StatServiceService");
    }

    private java.util.HashSet ports = null;

    /**
     * The set is built on the first call and reused afterwards. It always holds the one
     * StatService port QName.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://www.seldetia.com/services/statservice/wsdl/2002/03", "StatService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    @SuppressWarnings("unchecked")
	public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The port name must match "StatService" exactly. Any other name, null included, is rejected with
// a ServiceException.
if ("StatService".equals(portName)) {
            setStatServiceEndpointAddress(address);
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
        // Only the local part of the QName is used, so a name in any namespace with local part
        // "StatService" is accepted.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
