/*
 * Statistic service client: the constructor registers every request and answer type with
 * GisSoapStub, and each StatService method then makes one call named after it, casting the result
 * to its answer type.
 */
package com.seldetia.gis.services.statistic;

import com.seldetia.gis.services.statistic.types.*;

/**
 * Axis client stub of the statistic service, created by StatServiceServiceLocator.
 */
public class StatServiceSoapBindingStub extends com.seldetia.gis.util.GisSoapStub implements StatService {

    public StatServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service, "http://www.seldetia.com/services/statservice/wsdl/2002/03");
        // Each class maps to the QName of its simple name in this namespace, so a type left out of
        // these lists has no mapping on any call, and a renamed class no longer matches what the
        // server sends.
        Class<?>[] beans = { Statistic.class, ObjectIdType.class, Metric.class, StatisticType.class, TimeInterval.class,
                Schedule.class, UnsolicitedNotification.class, RetrieveStatisticResponse.class, StatisticValue.class,
                EventValue.class, StatisticSubscriptions.class, StatisticSubscription.class, Notification.class,
                RetrieveSubscribedStatisticsResponse.class, RetrieveStatisticalProfileResponse.class,
                StatisticalProfileInfo.class, StatisticTypeInfoType.class, Parameter.class, TimeProfile.class };
        for (Class<?> bean : beans) {
            addBean(bean);
        }
        // Axis's enum factories write a value through getValue and read it through fromString,
        // here name() and valueOf, so a name from the server outside the constants makes valueOf
        // throw IllegalArgumentException.
        Class<?>[] enums = { ObjectType.class, ScheduleMode.class, TimeIntervalType.class, NotificationMode.class,
                StatisticalProfileType.class, StatisticCategory.class };
        for (Class<?> enumeration : enums) {
            addEnum(enumeration);
        }
    }

    public void subscribeStatistic(Statistic statistic, String commonName, UnsolicitedNotification notificationConfig) throws java.rmi.RemoteException {
        invoke("subscribeStatistic", statistic, commonName, notificationConfig);
    }

    public void unsubscribeStatistic(String statisticId) throws java.rmi.RemoteException {
        invoke("unsubscribeStatistic", statisticId);
    }

    public RetrieveSubscribedStatisticsResponse retrieveSubscribedStatistics(StatisticSubscriptions subscriptions, Notification notification) throws java.rmi.RemoteException {
        // A null result from the call passes the cast and reaches the caller as null.
        return (RetrieveSubscribedStatisticsResponse) invoke("retrieveSubscribedStatistics", subscriptions, notification);
    }

    public RetrieveStatisticResponse retrieveStatistic(Statistic statistic, String commonName) throws java.rmi.RemoteException {
        return (RetrieveStatisticResponse) invoke("retrieveStatistic", statistic, commonName);
    }

    public RetrieveStatisticalProfileResponse retrieveStatisticalProfile(String tenantId, StatisticalProfileType statProfileType) throws java.rmi.RemoteException {
        return (RetrieveStatisticalProfileResponse) invoke("retrieveStatisticalProfile", tenantId, statProfileType);
    }
}
