package com.seldetia.gis.services.statistic.types;

/**
 * A statistic type the server computes, its category and the object types it applies to.
 */
public class StatisticTypeInfoType implements java.io.Serializable {
    private String typeName;
    private StatisticCategory type;
    private ObjectType[] objectTypes;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public StatisticCategory getType() {
        return type;
    }

    public void setType(StatisticCategory type) {
        this.type = type;
    }

    public ObjectType[] getObjectTypes() {
        return objectTypes;
    }

    public void setObjectTypes(ObjectType[] objectTypes) {
        this.objectTypes = objectTypes;
    }
}
