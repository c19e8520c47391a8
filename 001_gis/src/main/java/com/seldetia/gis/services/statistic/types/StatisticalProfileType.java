package com.seldetia.gis.services.statistic.types;

/**
 * The parts of the statistical profile that retrieveStatisticalProfile gives. Sent as its value, as Axis enumerations are.
 */
public enum StatisticalProfileType {
    statisticalProfile, filterProfile, timeProfile, timeRangeProfile;

    public String getValue() {
        return name();
    }

    public static StatisticalProfileType fromString(String value) {
        return valueOf(value);
    }
}
