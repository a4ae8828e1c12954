package com.obtevia.xilnexotm.data.model;

import java.util.Date;

/**
 * Fields follow constructor position, not argument names: feedId is returned by getName, feedName
 * by getSecondValue, period by getCreatedAt and type by getFilterGroup.
 */
public class DashboardInstanceRecord {

    private final String name;
    private final String secondValue;
    private final Date createdAt;
    private final String filterGroup;

    public DashboardInstanceRecord(String feedId, String feedName, Date period, String type) {
        this.name = feedId;
        this.secondValue = feedName;
        this.createdAt = period;
        this.filterGroup = type;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFilterGroup() {
        return filterGroup;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }
}
