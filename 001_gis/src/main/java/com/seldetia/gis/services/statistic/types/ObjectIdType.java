/*
 * Bean naming a Statistic's object; StatServiceSoapBindingStub registers it under its simple name,
 * so Axis fills id and tenantName through the getter and setter pairs.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * The monitored object: its id and its tenant.
 */
public class ObjectIdType implements java.io.Serializable {
    private String id;
    private String tenantName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
