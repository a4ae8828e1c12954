package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.ConversionReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.source.report.VersionSource;
import com.obtevia.xilnexotm.auth.view.Observer;

/**
 * Fetches one ConversionReport per load call and passes the page, errors and completion on to the
 * view.
 */
public class VersionLoader implements ComponentPresenter {

    private final VersionSource source;
    private Observer<ConversionReport> view;
    private e.a.r.a_2 disposables = new e.a.r.a_2();

    public VersionLoader(Observer<ConversionReport> view, VersionSource source) {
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
                .k(new e.a.v.b_2<ConversionReport>() {
                    @Override public void c(ConversionReport page) {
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
