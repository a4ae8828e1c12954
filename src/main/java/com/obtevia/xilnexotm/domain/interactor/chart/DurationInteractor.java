/*
 * Passes the query's user and filter to DashboardSummaryRepository and returns its Single
 * unchanged. Nothing here maps or schedules the result.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.CampaignReport;

import io.reactivex.Single;

/**
 * Loads the total sales by duration report for the query's user and filter.
 */
public class DurationInteractor {

    private final DashboardSummaryRepository repository;

    public DurationInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<CampaignReport> execute(ReportQuery query) {
        // A null getTagged() result throws NullPointerException before the repository is called.
        return repository.loadSalesByDuration(query.getTagged().getUser(), query.getFilter());
    }
}
