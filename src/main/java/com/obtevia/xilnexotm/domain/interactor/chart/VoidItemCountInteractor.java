package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.BounceReport;

import io.reactivex.Single;

/**
 * Loads the void sales by item count report for the query's user and filter.
 */
public class VoidItemCountInteractor {

    private final DashboardSummaryRepository repository;

    public VoidItemCountInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<BounceReport> execute(ReportQuery query) {
        return repository.loadVoidItemCount(query.getTagged().getUser(), query.getFilter());
    }
}
