package com.obtevia.xilnexotm.model.response;

import java.util.List;

/**
 * Represents report response and provides an object that holds the report's summary and details
 */
public abstract class Report<TSummary, TDetail> {
    private TSummary summary;
    private List<TDetail> details;

    /**
     * Both arguments are stored without copying, so later changes to the details list show through
     * here.
     */
    public Report(TSummary summary, List<TDetail> details) {
        this.summary = summary;
        this.details = details;
    }

    public List<TDetail> getDetails() {
        return details;
    }

    public TSummary getSummary() {
        return summary;
    }
}
