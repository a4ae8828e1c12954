package com.obtevia.xilnexotm.data.model;

import java.util.List;

public class DashboardInstanceDetails {

    private String name;
    private List<InstanceFilter> filters;

    /**
     * getName returns the feedId argument, and the filters list is stored as given, not copied.
     */
    public DashboardInstanceDetails(String region, String feedId, List<InstanceFilter> filters) {
        this.name = feedId;
        this.filters = filters;
    }

    public String getName() {
        return name;
    }

    public List<InstanceFilter> getFilters() {
        return filters;
    }
}
