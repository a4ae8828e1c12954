package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.UnitSource;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one BounceReport per load call and passes the page, errors and completion on to the
 * view.
 */
public class UnitLoader implements ComponentPresenter {

    private final UnitSource source;
    private Observer<BounceReport> view;
    private e.a.r.a_2 disposables = new e.a.r.a_2();

    public UnitLoader(Observer<BounceReport> view, UnitSource source) {
        this.view = view;
        this.source = source;
    }

    /**
     * Each call adds another chain to disposables. Running chains are left as they are, so two
     * calls can both report.
     */
    @Override public void load(ReportRequest request) {
        disposables.c(source.getReport(request)
                .j(e.a.x.a_2.a())
                .h(e.a.q.b.a_2.a())
                .k(new e.a.v.b_2<BounceReport>() {
                    @Override public void c(BounceReport page) {
                        // The view gets the request's filter before each page.
                        view.onSubscribe(request.getFilter());
                        view.onNext(page);
                    }

                    @Override public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override protected void d() {
                        view.onComplete();
                    }
                })
        );

    }

    /**
     * Hands off to disposables, which collects every chain built in load.
     */
    @Override public void dispose() {
        disposables.dispose();
    }

}
