/*
 * Bean wrapper holding one StatisticalProfileInfo; which of that info's arrays are filled depends
 * on the StatisticalProfileType passed to retrieveStatisticalProfile.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * Answer of retrieveStatisticalProfile.
 */
public class RetrieveStatisticalProfileResponse implements java.io.Serializable {
    private StatisticalProfileInfo statisticalProfileInfo;

    public StatisticalProfileInfo getStatisticalProfileInfo() {
        return statisticalProfileInfo;
    }

    public void setStatisticalProfileInfo(StatisticalProfileInfo statisticalProfileInfo) {
        this.statisticalProfileInfo = statisticalProfileInfo;
    }
}
