package com.obtevia.xilnexotm.auth.view;

import com.obtevia.xilnexotm.model.response.ReportRequest;

public interface Observer<R> {

  void onError(Throwable e);

  void onComplete();

  void onNext(R element);

  /**
   * Shows the request's filter in the screen's header; loaders send it just before onNext.
   */
  void showFilterHeader(ReportRequest request);

}
