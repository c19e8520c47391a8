package com.seldetia.gis.services.statistic.types;

/**
 * What is computed: the statistic type name, the object types it applies to and the interval.
 */
public class Metric implements java.io.Serializable {
    private String typeName;
    private StatisticType statisticType;
    private TimeInterval interval;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public StatisticType getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(StatisticType statisticType) {
        this.statisticType = statisticType;
    }

    public TimeInterval getInterval() {
        return interval;
    }

    public void setInterval(TimeInterval interval) {
        this.interval = interval;
    }
}
