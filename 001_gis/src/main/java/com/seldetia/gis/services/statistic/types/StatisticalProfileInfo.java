/*
 * Bean answering retrieveStatisticalProfile with four arrays, one per StatisticalProfileType:
 * statisticInfos, filters, timeProfiles and timeRanges. An array the answer does not fill stays
 * null, so a reader checks the one that matches the requested type.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * What the server offers; each profile type fills its own array.
 */
public class StatisticalProfileInfo implements java.io.Serializable {
    private StatisticTypeInfoType[] statisticInfos;
    /**
     * Filters and time ranges share the Parameter key and value type; only timeProfiles also carry
     * an interval type.
     */
    private Parameter[] filters;
    private TimeProfile[] timeProfiles;
    private Parameter[] timeRanges;

    public StatisticTypeInfoType[] getStatisticInfos() {
        return statisticInfos;
    }

    public void setStatisticInfos(StatisticTypeInfoType[] statisticInfos) {
        this.statisticInfos = statisticInfos;
    }

    public Parameter[] getFilters() {
        return filters;
    }

    public void setFilters(Parameter[] filters) {
        this.filters = filters;
    }

    public TimeProfile[] getTimeProfiles() {
        return timeProfiles;
    }

    public void setTimeProfiles(TimeProfile[] timeProfiles) {
        this.timeProfiles = timeProfiles;
    }

    public Parameter[] getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(Parameter[] timeRanges) {
        this.timeRanges = timeRanges;
    }
}
