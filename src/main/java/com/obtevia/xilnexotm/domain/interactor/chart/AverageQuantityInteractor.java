/*
 * Hands the query's user and filter to DashboardSummaryRepository and returns the repository's
 * Single directly, with no transformation in between.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ProgressReport;

import io.reactivex.Single;

/**
 * Loads the average sales by quantity report for the query's user and filter.
 */
public class AverageQuantityInteractor {

    private final DashboardSummaryRepository repository;

    public AverageQuantityInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ProgressReport> execute(ReportQuery query) {
        // If getTagged() returns null, this throws NullPointerException before any repository
        // call.
        return repository.loadAverageSalesByQuantity(query.getTagged().getUser(), query.getFilter());
    }
}
