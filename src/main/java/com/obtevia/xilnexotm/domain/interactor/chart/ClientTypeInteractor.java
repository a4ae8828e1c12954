package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.SearchReport;

import io.reactivex.Single;

/**
 * Loads the total sales by client type report for the query's user and filter.
 */
public class ClientTypeInteractor {

    private final DashboardSummaryRepository repository;

    public ClientTypeInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<SearchReport> execute(ReportQuery query) {
        return repository.loadSalesByClientType(query.getTagged().getUser(), query.getFilter());
    }
}
