/*
 * Adapts a ReportQuery to one repository call and returns the repository's Single as it is, with
 * no scheduling, mapping or caching of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.DeviceReport;

import io.reactivex.Single;

/**
 * Loads the total sales by outlet report for the query's user and filter.
 */
public class TotalSalesOutletInteractor {

    private final DashboardSummaryRepository repository;

    public TotalSalesOutletInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<DeviceReport> execute(ReportQuery query) {
        // A null query or Tagged throws here at once, before any Single is built, so the error
        // does not travel through the Single.
        return repository.loadSalesByOutlet(query.getTagged().getUser(), query.getFilter());
    }
}
