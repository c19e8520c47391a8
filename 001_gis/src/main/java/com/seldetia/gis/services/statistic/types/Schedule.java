/*
 * Bean with one ScheduleMode property, carried under the property name notificationMode that Axis
 * derives from the getter and setter pair.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * When the server reports a statistic's value.
 */
public class Schedule implements java.io.Serializable {
    private ScheduleMode notificationMode;

    public ScheduleMode getNotificationMode() {
        return notificationMode;
    }

    public void setNotificationMode(ScheduleMode notificationMode) {
        this.notificationMode = notificationMode;
    }
}
