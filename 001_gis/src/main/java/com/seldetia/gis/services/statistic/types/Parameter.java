/*
 * Key and value pair that StatisticalProfileInfo uses for both its filters and its time ranges; a
 * field the answer omits stays null.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * A named filter or time range.
 */
public class Parameter implements java.io.Serializable {
    private String key;
    private String value;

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
}
