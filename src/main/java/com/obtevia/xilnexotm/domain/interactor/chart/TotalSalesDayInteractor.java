/*
 * Splits a ReportQuery into its user and filter for one repository call, and returns that Single
 * untouched, with no threading added.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.AdGroupReport;

import io.reactivex.Single;

/**
 * Loads the total sales by day report for the query's user and filter.
 */
public class TotalSalesDayInteractor {

    private final DashboardSummaryRepository repository;

    public TotalSalesDayInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<AdGroupReport> execute(ReportQuery query) {
        // A null query, or a query with a null Tagged, fails here at once, before any Single is
        // built.
        return repository.loadSalesByDay(query.getTagged().getUser(), query.getFilter());
    }
}
