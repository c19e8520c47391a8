package com.seldetia.gis.services.statistic.types;

/**
 * A statistic to compute: the client's own id for it, the object it is about, what to compute and when to report.
 */
public class Statistic implements java.io.Serializable {
    private String statisticId;
    private ObjectIdType objectId;
    private Metric metric;
    private Schedule schedule;

    public String getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }

    public ObjectIdType getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectIdType objectId) {
        this.objectId = objectId;
    }

    public Metric getMetric() {
        return metric;
    }

    public void setMetric(Metric metric) {
        this.metric = metric;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }
}
