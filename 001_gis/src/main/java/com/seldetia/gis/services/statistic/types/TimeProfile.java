/*
 * Entry of the timeProfiles array: key and value like a Parameter, plus a TimeIntervalType that
 * Axis writes through getValue and reads through fromString.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * A named time profile and its interval type.
 */
public class TimeProfile implements java.io.Serializable {
    private String key;
    private String value;
    /**
     * TimeIntervalType has only GrowingWindow; any other name received makes its valueOf throw.
     */
    private TimeIntervalType intervalType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public TimeIntervalType getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(TimeIntervalType intervalType) {
        this.intervalType = intervalType;
    }
}
