/*
 * Bean passed as the second argument of retrieveSubscribedStatistics; Axis reads and writes it
 * only through its getter and setter pairs.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * How retrieveSubscribedStatistics answers: its mode and timeout.
 */
public class Notification implements java.io.Serializable {
    private NotificationMode mode;
    /**
     * An arbitrary-precision integer, so no range is enforced on the client side.
     */
    private java.math.BigInteger timeout;

    public NotificationMode getMode() {
        return mode;
    }

    public void setMode(NotificationMode mode) {
        this.mode = mode;
    }

    public java.math.BigInteger getTimeout() {
        return timeout;
    }

    public void setTimeout(java.math.BigInteger timeout) {
        this.timeout = timeout;
    }
}
