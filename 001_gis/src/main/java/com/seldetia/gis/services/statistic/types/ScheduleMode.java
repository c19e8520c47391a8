package com.seldetia.gis.services.statistic.types;

/**
 * When a statistic's value is reported. Sent as its value, as Axis enumerations are.
 */
public enum ScheduleMode {
    ChangesBased;

    public String getValue() {
        return name();
    }

    public static ScheduleMode fromString(String value) {
        return valueOf(value);
    }
}
