package com.seldetia.gis.services.statistic.types;

/**
 * How subscribed values are fetched. Sent as its value, as Axis enumerations are.
 */
public enum NotificationMode {
    Polling;

    public String getValue() {
        return name();
    }

    public static NotificationMode fromString(String value) {
        return valueOf(value);
    }
}
