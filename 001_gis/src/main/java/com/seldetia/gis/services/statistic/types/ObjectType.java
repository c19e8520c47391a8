package com.seldetia.gis.services.statistic.types;

/**
 * The kinds of object a statistic is about. Sent as its value, as Axis enumerations are.
 */
public enum ObjectType {
    Agent;

    public String getValue() {
        return name();
    }

    public static ObjectType fromString(String value) {
        return valueOf(value);
    }
}
