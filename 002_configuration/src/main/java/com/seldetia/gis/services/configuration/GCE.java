/*
 * Declares the service view of the configuration SOAP port: its default endpoint address, and a
 * way to get the port either at that address or at a given URL.
 */
package com.seldetia.gis.services.configuration;

public interface GCE extends javax.xml.rpc.Service {
    public java.lang.String getGCESoapPortAddress();

    public com.seldetia.gis.services.configuration.GCESoapPort getGCESoapPort() throws javax.xml.rpc.ServiceException;

    public com.seldetia.gis.services.configuration.GCESoapPort getGCESoapPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
