/*
 * Passes the query's user and filter to DashboardSummaryRepository and returns its Single
 * unchanged, with no mapping or scheduling of its own.
 */
package com.obtevia.xilnexotm.domain.interactor.chart;

import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.model.response.ComparisonReport;

import io.reactivex.Single;

/**
 * Loads the attendance by staff count report for the query's user and filter.
 */
public class AttendanceInteractor {

    private final DashboardSummaryRepository repository;

    public AttendanceInteractor(DashboardSummaryRepository repository) {
        this.repository = repository;
    }

    public Single<ComparisonReport> execute(ReportQuery query) {
        // If getTagged() returns null, this throws NullPointerException before the repository is
        // called.
        return repository.loadAttendance(query.getTagged().getUser(), query.getFilter());
    }
}
