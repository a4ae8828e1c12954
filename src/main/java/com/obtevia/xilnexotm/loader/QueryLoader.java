package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.QuerySource;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one ExitReport per load call and passes the report, errors and completion on to the
 * view.
 */
public class QueryLoader implements ComponentPresenter {

  private final QuerySource source;
  private Observer<ExitReport> view;
  private e.a.r.a_2 disposables = new e.a.r.a_2();

  public QueryLoader(Observer<ExitReport> view, QuerySource source) {
    this.view = view;
    this.source = source;
  }

  /**
   * Each call starts a new chain, and earlier ones are not cancelled here.
   */
  @Override public void load(ReportRequest target) {
    disposables.c(source.getReport(target)
        .j(e.a.x.a_2.a())
        .h(e.a.q.b.a_2.a())
        .k(new e.a.v.b_2<ExitReport>() {
          @Override public void c(ExitReport response) {
            // The filter arrives first, so the view has it before the report.
            view.onSubscribe(target.getFilter());
            view.onNext(response);
          }

          @Override public void b(Throwable e) {
            view.onError(e);
          }

          @Override protected void d() {
            view.onComplete();
          }
        }));
  }

  @Override public void dispose() {
  }
}
