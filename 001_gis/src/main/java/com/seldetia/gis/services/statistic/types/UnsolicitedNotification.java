package com.seldetia.gis.services.statistic.types;

/**
 * Where the server pushes a subscribed statistic's values; no URL set marks a polling client.
 */
public class UnsolicitedNotification implements java.io.Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
