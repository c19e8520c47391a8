package com.seldetia.gis.services.statistic.types;

/**
 * The interval over which a statistic is computed.
 */
public class TimeInterval implements java.io.Serializable {
    private TimeIntervalType intervalType;

    public TimeIntervalType getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(TimeIntervalType intervalType) {
        this.intervalType = intervalType;
    }
}
