package com.seldetia.gis.services.session;

/**
 * Remote interface of the GIS session service: a session is opened for a set of services (such as
 * GIS_STATSERVICE or GIS_CONFIGSERVICE), and its id is then given to those services as the
 * GISsessionId parameter of their address. Every call can throw RemoteException.
 */
public interface SessionService extends java.rmi.Remote {
    /**
     * Logs in and opens the given services; returns the new session's id.
     */
    public java.lang.String login(java.lang.String principal, java.lang.String credentials, java.lang.String[] services) throws java.rmi.RemoteException;

    /**
     * Releases the given services of the session whose id the port's address carries.
     */
    public void releaseServices(java.lang.String[] services) throws java.rmi.RemoteException;

    public void logout(java.lang.String sessionId) throws java.rmi.RemoteException;
}
