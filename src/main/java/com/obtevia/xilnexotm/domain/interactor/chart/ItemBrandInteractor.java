/*
 * Forwards the query's user and filter to DashboardSummaryRepository and returns the repository's
 * Single exactly as given.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ReferralReport;

import io.reactivex.Single;

/**
 * Loads the item sales by brand report for the query's user and filter.
 */
public class ItemBrandInteractor {

    private final DashboardSummaryRepository repository;

    public ItemBrandInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ReferralReport> execute(ReportQuery query) {
        // If getTagged() returns null, this throws NullPointerException before the repository is
        // reached.
        return repository.loadItemSalesByBrand(query.getTagged().getUser(), query.getFilter());
    }
}
