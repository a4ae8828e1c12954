package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.PageReport;

import io.reactivex.Single;

/**
 * Loads the total sales by sales person report for the query's user and filter.
 */
public class SalesPersonInteractor {

    private final DashboardSummaryRepository repository;

    public SalesPersonInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<PageReport> execute(ReportQuery query) {
        return repository.loadSalesBySalesPerson(query.getTagged().getUser(), query.getFilter());
    }
}
