package com.obtevia.xilnexotm.domain.presenter;

import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.report.ReportType;

/**
 * Loads the report of one dashboard chart card and hands it to the card's view.
 */
public interface ChartPresenter {

    void loadChart(ReportType reportType, ReportQuery query);

    void dispose();
}
