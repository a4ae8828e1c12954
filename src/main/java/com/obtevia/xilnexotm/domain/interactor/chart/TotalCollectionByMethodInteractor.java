/*
 * Adapts a ReportQuery to one repository call and returns the repository's Single as it is, with
 * no scheduling, mapping or caching of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.KeywordReport;

import io.reactivex.Single;

/**
 * Loads the collection by method report for the query's user and filter.
 */
public class TotalCollectionByMethodInteractor {

    private final DashboardSummaryRepository repository;

    public TotalCollectionByMethodInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<KeywordReport> execute(ReportQuery query) {
        // A null query or Tagged throws here at once, before any Single is built, so the error
        // does not travel through the Single.
        return repository.loadCollectionByMethod(query.getTagged().getUser(), query.getFilter());
    }
}
