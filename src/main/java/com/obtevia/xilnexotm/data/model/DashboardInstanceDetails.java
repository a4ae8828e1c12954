package com.obtevia.xilnexotm.data.model;

import java.util.List;

public class DashboardInstanceDetails {

    private String name;
    private List<InstanceFilter> filters;

    /**
     * getName returns the componentTypeId argument, and the filters list is stored as given, not copied.
     */
    public DashboardInstanceDetails(String ownerName, String componentTypeId, List<InstanceFilter> filters) {
        this.name = componentTypeId;
        this.filters = filters;
    }

    public String getName() {
        return name;
    }

    public List<InstanceFilter> getFilters() {
        return filters;
    }
}
