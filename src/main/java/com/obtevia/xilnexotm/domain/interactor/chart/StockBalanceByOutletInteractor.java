/*
 * Splits a ReportQuery into its user and filter for one repository call, and returns that Single
 * untouched, with no threading or mapping added.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.VisitsReport;

import io.reactivex.Single;

/**
 * Loads the stock balance by outlet report for the query's user and filter.
 */
public class StockBalanceByOutletInteractor {

    private final DashboardSummaryRepository repository;

    public StockBalanceByOutletInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<VisitsReport> execute(ReportQuery query) {
        // A null query, or a query with a null Tagged, fails here at once, before any Single is
        // built.
        return repository.loadStockBalance(query.getTagged().getUser(), query.getFilter());
    }
}
