package com.obtevia.xilnexotm.domain.request;

import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.model.response.ReportRequest;

/**
 * One report request: the user and component it is for, and the filter to apply.
 */
public class ReportQuery {

    private final Tagged tagged;
    private final ReportRequest filter;

    public ReportQuery(Tagged tagged, ReportRequest filter) {
        this.tagged = tagged;
        this.filter = filter;
    }

    public Tagged getTagged() {
        return tagged;
    }

    public ReportRequest getFilter() {
        return filter;
    }
}
