package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.ReferralReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.ItemBrandRepository;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one ReferralReport per load call and passes the report, errors and completion on to the
 * view.
 */
public class PresentationLoader implements ComponentPresenter {

  private final ItemBrandRepository source;
  private Observer<ReferralReport> view;
  private e.a.r.a_2 disposables = new e.a.r.a_2();

  public PresentationLoader(Observer<ReferralReport> view, ItemBrandRepository source) {
    this.view = view;
    this.source = source;
  }

  /**
   * Each call starts a new chain and hands it to disposables. Earlier chains are not cancelled
   * here.
   */
  @Override public void load(ReportRequest target) {
    disposables.c(source.getReport(target)
        .j(e.a.x.a_2.a())
        .h(e.a.q.b.a_2.a())
        .k(new e.a.v.b_2<ReferralReport>() {
          @Override public void c(ReferralReport referralReport) {
            // The view gets the request's filter just before the report.
            view.onSubscribe(target.getFilter());
            view.onNext(referralReport);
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
