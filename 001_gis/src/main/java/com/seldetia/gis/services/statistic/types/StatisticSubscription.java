/*
 * Bean listed in StatisticSubscriptions for retrieveSubscribedStatistics; Axis carries both
 * strings through the getter and setter pairs, and a field left unset stays null.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * One subscription, named by the statistic id given at subscription.
 */
public class StatisticSubscription implements java.io.Serializable {
    private String scope;
    private String statisticId;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }
}
