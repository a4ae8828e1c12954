/*
 * Lists the premade report groups, each keyed by a string group id and carrying a group type, a
 * display name and a description, which is null for every current constant. A HashMap built when
 * the class loads resolves ids back to constants and rejects repeated ids. getAll copies that
 * map's values into a new list, and getComponents asks ReportType for the types belonging to a
 * group.
 */
package com.obtevia.xilnexotm.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This enum represents Group of premade component in the system.
 * Each group have a display name, group id,  corresponding component type
 */
public enum ReportGroup {
    /**
     * Sales target group
     */
    SALES_TARGET("group_salesTarget", GroupType.RETAIL, "Sales Target", null),

    /**
     * Total sales group
     */
    TOTAL_SALES("group_totalSales", GroupType.RETAIL, "Total Sales", null),

    /**
     * Total sales item group
     */
    TOTAL_SALES_ITEM("group_totalSalesItem", GroupType.RETAIL, "Total Sales Item", null),

    /**
     * Total Collection group
     */
    TOTAL_COLLECTION("group_totalCollection", GroupType.RETAIL, "Total Collection", null),

    /**
     * Average sales group
     */
    AVERAGE_SALES("group_averageSales", GroupType.RETAIL, "Average Sales", null),

    /**
     * Transfer group
     */
    TRANSFER("group_transfer", GroupType.RETAIL, "Transfer", null),

    /**
     * Void sales item group
     */
    VOID_SALES_ITEM("group_voidSalesItem", GroupType.RETAIL, "Void Sales Item", null),

    /**
     * Stock balance group
     */
    STOCK_BALANCE("group_stockBalance", GroupType.RETAIL, "Stock Balance", null),

    /**
     * Attendance group
     */
    ATTENDANCE("group_attendance", GroupType.RETAIL, "Attendance", null),

    /**
     * Sales order group
     */
    SALES_ORDER("group_salesOrder", GroupType.RETAIL, "Sales Order", null);

    private final String groupId;
    private final GroupType type;
    private final String name;
    private final String description;

    /**
     * Keyed by groupId, filled once in the static block below and only read afterwards.
     */
    private static final HashMap<String, ReportGroup> _COMPONENT_GROUP_MAP = new HashMap<String, ReportGroup>();

    static {
        for (ReportGroup componentGroup : ReportGroup.values()) {
            // A repeated group id throws during class initialization, so the enum fails to load
            // instead of silently overwriting an entry.
            if (_COMPONENT_GROUP_MAP.containsKey(componentGroup.getGroupId())) {
                throw new IllegalStateException("Duplicate keys '" + componentGroup.getGroupId() + "'");
            }
            _COMPONENT_GROUP_MAP.put(componentGroup.getGroupId(), componentGroup);
        }
    }

    ReportGroup(String groupId, GroupType type, String name, String description) {
        this.groupId = groupId;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    public static ReportGroup get(String id) {
        // Returns null for an id with no group, as HashMap.get does.
        return _COMPONENT_GROUP_MAP.get(id);
    }

    public static List<ReportGroup> getAll() {
        // Builds a new list on each call, so callers may change it freely; its order follows
        // HashMap iteration, not declaration order.
        return new ArrayList<ReportGroup>(_COMPONENT_GROUP_MAP.values());
    }

    public List<ReportType> getComponents() {
        List<ReportType> reportTypes = ReportType.get(this);
        // Turns a null result from ReportType into an empty list, so callers never receive null.
        return reportTypes == null ? new ArrayList<ReportType>() : reportTypes;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public GroupType getType() {
        return type;
    }
}
