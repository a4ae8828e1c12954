/*
 * A named entry that carries a report filter request and the ReportType looked up from the report
 * component registry by a type id.
 */
package com.obtevia.xilnexotm.core.item;

import com.obtevia.xilnexotm.report.ReportComponentRegistry;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ReportRequest;

public class NamedItem {
    private String name;
    private ReportType componentType;
    /**
     * Only the filter request is declared final, but name and component type are also set once in
     * the constructor and have no setters.
     */
    private final ReportRequest filterRequest;

    public NamedItem(String name, String componentTypeId, ReportRequest filterRequest) {
        this.name = name;
        // The component type id is resolved once, here. Only the resolved ReportType is kept.
        this.componentType = ReportComponentRegistry.getInstance().getComponent(componentTypeId);
        this.filterRequest = filterRequest;
    }

    public ReportType getComponentType() {
        return componentType;
    }

    public String getName() {
        return name;
    }

    public ReportRequest getFilterRequest() {
        return filterRequest;
    }
}
