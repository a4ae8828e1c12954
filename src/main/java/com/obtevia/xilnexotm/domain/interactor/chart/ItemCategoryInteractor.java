/*
 * Passes the query's user and filter to DashboardSummaryRepository and returns its Single as is,
 * with no work of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ExitReport;

import io.reactivex.Single;

/**
 * Loads the item sales by category report for the query's user and filter.
 */
public class ItemCategoryInteractor {

    private final DashboardSummaryRepository repository;

    public ItemCategoryInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ExitReport> execute(ReportQuery query) {
        // A null getTagged() result throws NullPointerException here, before any repository call.
        return repository.loadItemSalesByCategory(query.getTagged().getUser(), query.getFilter());
    }
}
