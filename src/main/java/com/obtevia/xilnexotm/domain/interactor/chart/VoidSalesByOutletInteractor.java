/*
 * Adapts a ReportQuery to one repository call and returns the repository's Single as it is, with
 * no scheduling or mapping of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ConversionReport;

import io.reactivex.Single;

/**
 * Loads the void sales by outlet report for the query's user and filter.
 */
public class VoidSalesByOutletInteractor {

    private final DashboardSummaryRepository repository;

    public VoidSalesByOutletInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ConversionReport> execute(ReportQuery query) {
        // VoidSalesByOutletLoader subscribes to this on the io scheduler. A null query or Tagged
        // throws here at once, before any Single exists.
        return repository.loadVoidSalesByOutlet(query.getTagged().getUser(), query.getFilter());
    }
}
