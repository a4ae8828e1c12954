package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.GeoReport;

import io.reactivex.Single;

/**
 * Loads the total sales by pax report for the query's user and filter.
 */
public class PaxSalesInteractor {

    private final DashboardSummaryRepository repository;

    public PaxSalesInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<GeoReport> execute(ReportQuery query) {
        return repository.loadSalesByPax(query.getTagged().getUser(), query.getFilter());
    }
}
