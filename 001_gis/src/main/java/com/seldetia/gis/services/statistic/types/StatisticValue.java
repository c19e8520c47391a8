/*
 * Holds the EventValue array of one statistic, stored and returned as the same reference, without
 * a copy.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * The values of one statistic.
 */
public class StatisticValue implements java.io.Serializable {
    private EventValue[] eventValues;

    public EventValue[] getEventValues() {
        return eventValues;
    }

    public void setEventValues(EventValue[] eventValues) {
        this.eventValues = eventValues;
    }
}
