/*
 * Holds one long reading, which Axis's bean serializer reaches through getLValue and setLValue.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * One value of a statistic.
 */
public class EventValue implements java.io.Serializable {
    private long lValue;

    public long getLValue() {
        return lValue;
    }

    public void setLValue(long lValue) {
        this.lValue = lValue;
    }
}
