/*
 * Adapts a ReportQuery to one repository call and returns the repository's Single as it is, with
 * no scheduling, mapping or caching of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.SalesReport;

import io.reactivex.Single;

/**
 * Loads the sales target by outlet report for the query's user and filter.
 */
public class SalesTargetByOutletInteractor {

    private final DashboardSummaryRepository repository;

    public SalesTargetByOutletInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<SalesReport> execute(ReportQuery query) {
        // A null query or Tagged throws here at once, before any Single is built, so the failure
        // does not reach the Single's error path.
        return repository.loadSalesTargets(query.getTagged().getUser(), query.getFilter());
    }
}
