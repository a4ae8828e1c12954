package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ConversionReport;

import io.reactivex.Single;

/**
 * Loads the void sales by outlet report for the query's user and filter.
 */
public class VersionSource {

    private final DashboardSummaryRepository repository;

    public VersionSource(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ConversionReport> execute(ReportQuery query) {
        return repository.loadPaymentsSummary(query.getTagged().getUser(), query.getFilter());
    }
}
