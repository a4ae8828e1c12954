/*
 * Callbacks for report pages tagged with their ReportType, errors and completion.
 */
package com.obtevia.xilnexotm.auth.view;

import com.obtevia.xilnexotm.report.ReportType;

public interface PagedObserver<R> {

  void onError(Throwable e);

  void onPage(ReportType reportType, R report);

  void onComplete();
}
