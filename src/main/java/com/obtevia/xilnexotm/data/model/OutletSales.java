package com.obtevia.xilnexotm.data.model;

/**
 * One pinned dashboard component of a user. getName returns the instance id and getComponentTypeId the
 * component id.
 */
public class OutletSales {

    private final String user;
    private final String componentTypeId;
    private final String name;

    public OutletSales(String user, String componentId, String instanceId) {
        this.user = user;
        this.componentTypeId = componentId;
        this.name = instanceId;
    }

    public String getName() {
        return name;
    }

    public String getComponentTypeId() {
        return componentTypeId;
    }
}
