/*
 * Declares the five remote operations of the statistic service that the examples call through a
 * SOAP stub: subscribe and unsubscribe, poll subscribed values, fetch a statistic once, and list
 * profiles by type. Each can throw RemoteException.
 */
package com.seldetia.gis.services.statistic;

public interface StatService extends java.rmi.Remote {
    public void subscribeStatistic(com.seldetia.gis.services.statistic.types.Statistic statistic, java.lang.String commonName, com.seldetia.gis.services.statistic.types.UnsolicitedNotification notificationConfig) throws java.rmi.RemoteException;
    /**
     * This takes only the statistic id that was given to the Statistic when it was subscribed.
     */
    public void unsubscribeStatistic(java.lang.String statisticId) throws java.rmi.RemoteException;
    public com.seldetia.gis.services.statistic.types.RetrieveSubscribedStatisticsResponse retrieveSubscribedStatistics(com.seldetia.gis.services.statistic.types.StatisticSubscriptions subscriptions, com.seldetia.gis.services.statistic.types.Notification notification) throws java.rmi.RemoteException;
    public com.seldetia.gis.services.statistic.types.RetrieveStatisticResponse retrieveStatistic(com.seldetia.gis.services.statistic.types.Statistic statistic, java.lang.String commonName) throws java.rmi.RemoteException;
    public com.seldetia.gis.services.statistic.types.RetrieveStatisticalProfileResponse retrieveStatisticalProfile(java.lang.String tenantId, com.seldetia.gis.services.statistic.types.StatisticalProfileType statProfileType) throws java.rmi.RemoteException;
}
