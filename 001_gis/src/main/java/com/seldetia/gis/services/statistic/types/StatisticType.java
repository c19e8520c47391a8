package com.seldetia.gis.services.statistic.types;

/**
 * The object types a metric applies to.
 */
public class StatisticType implements java.io.Serializable {
    private ObjectType[] objectType;

    public ObjectType[] getObjectType() {
        return objectType;
    }

    public void setObjectType(ObjectType[] objectType) {
        this.objectType = objectType;
    }
}
