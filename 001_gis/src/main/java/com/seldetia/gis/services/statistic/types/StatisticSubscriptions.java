/*
 * Wraps the subscription array by reference: the setter keeps the caller's array, so changing it
 * afterwards changes what the next call sends.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * The subscriptions whose values retrieveSubscribedStatistics asks for.
 */
public class StatisticSubscriptions implements java.io.Serializable {
    private StatisticSubscription[] statisticSubscription;

    public StatisticSubscription[] getStatisticSubscription() {
        return statisticSubscription;
    }

    public void setStatisticSubscription(StatisticSubscription[] statisticSubscription) {
        this.statisticSubscription = statisticSubscription;
    }
}
