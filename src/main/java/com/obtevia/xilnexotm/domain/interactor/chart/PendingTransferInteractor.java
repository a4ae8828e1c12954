/*
 * Adapts a ReportQuery to one repository call and returns the repository's Single as it is, with
 * no scheduling, mapping or caching of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.LandingReport;

import io.reactivex.Single;

/**
 * Loads the pending transfer report for the query's user and filter.
 */
public class PendingTransferInteractor {

    private final DashboardSummaryRepository repository;

    public PendingTransferInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<LandingReport> execute(ReportQuery query) {
        // PendingTransferLoader subscribes to this on the io scheduler. A null query or Tagged
        // throws here at once, before any Single exists.
        return repository.loadPendingTransfers(query.getTagged().getUser(), query.getFilter());
    }
}
