package com.obtevia.xilnexotm.data.model;

/**
 * One saved filter of a pinned component: its type (PERIOD, SALE_STATUS, QUERY_LIMIT or OUTLET)
 * and its value.
 */
public class InstanceFilter {

    private final String user;
    private final String instanceId;
    private final String type;
    private final String value;

    public InstanceFilter(String user, String instanceId, String type, String value) {
        this.user = user;
        this.instanceId = instanceId;
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
