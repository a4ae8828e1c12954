package com.obtevia.xilnexotm.core.item;

import com.obtevia.xilnexotm.report.ReportComponentRegistry;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ReportRequest;

/**
 * A display name tied to a report type and the request to run for it.
 */
public class NamedItem {
    private String name;
    private ReportType region;
    private final ReportRequest callback;

    public NamedItem(String name, String region, ReportRequest callback) {
        this.name = name;
        // The region string is resolved once, here. Only the resolved ReportType is kept.
        this.region = ReportComponentRegistry.getInstance().getComponent(region);
        this.callback = callback;
    }

    public ReportType getComponentType() {
        return region;
    }

    public String getName() {
        return name;
    }

    public ReportRequest getFilterRequest() {
        return callback;
    }
}
