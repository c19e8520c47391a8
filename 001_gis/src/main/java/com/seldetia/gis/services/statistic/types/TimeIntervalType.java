package com.seldetia.gis.services.statistic.types;

/**
 * The kinds of interval a statistic is computed over. Sent as its value, as Axis enumerations are.
 */
public enum TimeIntervalType {
    GrowingWindow;

    public String getValue() {
        return name();
    }

    public static TimeIntervalType fromString(String value) {
        return valueOf(value);
    }
}
