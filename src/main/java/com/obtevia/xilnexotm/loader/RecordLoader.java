package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.RecordSource;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one EntryReport per load call and passes the report, errors and completion on to the
 * view.
 */
public class RecordLoader implements ComponentPresenter {

  private final RecordSource source;
  private Observer<EntryReport> view;
  private e.a.r.a_2 disposables = new e.a.r.a_2();

  public RecordLoader(Observer<EntryReport> view, RecordSource source) {
    this.view = view;
    this.source = source;
  }

  /**
   * Each call adds a new chain to disposables without cancelling earlier ones.
   */
  @Override public void load(ReportRequest target) {
    disposables.c(source.getReport(target)
        .j(e.a.x.a_2.a())
        .h(e.a.q.b.a_2.a())
        .k(new e.a.v.b_2<EntryReport>() {
          @Override public void c(EntryReport response) {
            // The filter is sent before the report, once for each report.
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

  /**
   * Hands off to disposables, which holds every chain built in load.
   */
  @Override public void dispose() {
    disposables.dispose();
  }

}
