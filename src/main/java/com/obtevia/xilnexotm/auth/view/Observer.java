package com.obtevia.xilnexotm.auth.view;

import com.obtevia.xilnexotm.model.response.ReportRequest;

public interface Observer<R> {

  void onError(Throwable e);

  void onComplete();

  void onNext(R element);

  /**
   * Gets the request's filter, which loaders send just before onNext.
   */
  void showFilterHeader(ReportRequest target);

}
