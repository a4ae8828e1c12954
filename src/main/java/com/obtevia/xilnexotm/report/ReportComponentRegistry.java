/*
 * Gives one shared, lazily created instance through which callers reach report types by id and the
 * list of all report groups, each call delegating to the enum lookups.
 */
package com.obtevia.xilnexotm.report;

import java.util.List;

/**
 * Singleton access point to the report components and component groups.
 */
public class ReportComponentRegistry {
    private static ReportComponentRegistry instance;

    private ReportComponentRegistry() {

    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls all
     * receive the same instance.
     */
    public synchronized static ReportComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ReportComponentRegistry();
        }
        return instance;
    }

    public ReportType getComponent(String componentId) {
        return ReportType.get(componentId);
    }

    public List<ReportGroup> getGroups() {
        return ReportGroup.getAll();
    }
}
