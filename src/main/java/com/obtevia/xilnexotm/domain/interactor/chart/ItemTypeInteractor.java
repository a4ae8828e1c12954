/*
 * Hands the query's user and filter to DashboardSummaryRepository and returns the repository's
 * Single unchanged, adding nothing.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.EntryReport;

import io.reactivex.Single;

/**
 * Loads the item sales by type report for the query's user and filter.
 */
public class ItemTypeInteractor {

    private final DashboardSummaryRepository repository;

    public ItemTypeInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<EntryReport> execute(ReportQuery query) {
        // If getTagged() returns null, this throws NullPointerException before the repository is
        // called.
        return repository.loadItemSalesByType(query.getTagged().getUser(), query.getFilter());
    }
}
