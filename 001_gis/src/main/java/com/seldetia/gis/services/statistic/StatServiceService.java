/*
 * Supplies StatService stubs, either at the locator's configured default address or at an explicit
 * endpoint URL.
 */
package com.seldetia.gis.services.statistic;

public interface StatServiceService extends javax.xml.rpc.Service {
    public java.lang.String getStatServiceAddress();

    public com.seldetia.gis.services.statistic.StatService getStatService() throws javax.xml.rpc.ServiceException;

    public com.seldetia.gis.services.statistic.StatService getStatService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
