package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.LandingReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.TokenSource;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one LandingReport per load call and passes the page, errors and completion on to the
 * view.
 */
public class TokenLoader implements ComponentPresenter {

  private final TokenSource source;
  private Observer<LandingReport> view;
  private e.a.r.a_2 disposables = new e.a.r.a_2();

  public TokenLoader(Observer<LandingReport> view, TokenSource source) {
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
        .k(new e.a.v.b_2<LandingReport>() {
          @Override public void c(LandingReport page) {
            // The filter is sent before the page, once for each page.
            view.onSubscribe(target.getFilter());
            view.onNext(page);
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
