package com.seldetia.gis.services.statistic.types;

/**
 * The category of a statistic type. Sent as its value, as Axis enumerations are.
 */
public enum StatisticCategory {
    TotalTime;

    public String getValue() {
        return name();
    }

    public static StatisticCategory fromString(String value) {
        return valueOf(value);
    }
}
