/*
 * Forwards the query's user and filter to DashboardSummaryRepository and hands back the
 * repository's Single as is, adding no work of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.TrendReport;

import io.reactivex.Single;

/**
 * Loads the average sales by outlet report for the query's user and filter.
 */
public class AverageOutletInteractor {

    private final DashboardSummaryRepository repository;

    public AverageOutletInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<TrendReport> execute(ReportQuery query) {
        // A null getTagged() result throws NullPointerException here, before the repository is
        // reached.
        return repository.loadAverageSalesByOutlet(query.getTagged().getUser(), query.getFilter());
    }
}
