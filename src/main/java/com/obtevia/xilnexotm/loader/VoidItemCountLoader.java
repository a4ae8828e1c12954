/*
 * Turns a ReportQuery into a BounceReport through the void-item-count interactor, running the work
 * on the io scheduler and calling the view on the Android main thread. On success the view first
 * gets the query's filter header and then the page, and an error is passed to onError. All
 * subscriptions go into one CompositeDisposable so that dispose can stop them together.
 */
package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.VoidItemCountInteractor;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class VoidItemCountLoader implements ComponentPresenter {

    private final VoidItemCountInteractor source;
    private Observer<BounceReport> view;
    /**
     * When this set is already disposed, a newly added subscription is cancelled at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public VoidItemCountLoader(Observer<BounceReport> view, VoidItemCountInteractor source) {
        this.view = view;
        this.source = source;
    }

    @Override public void load(ReportQuery request) {
        // Each load adds a separate subscription, so a new load does not cancel one still in
        // flight.
        disposables.add(source.execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BounceReport>() {
                    @Override public void onSuccess(BounceReport page) {
                        // The header uses the query captured from this load call, so it matches
                        // the request that produced this page.
                        view.showFilterHeader(request.getFilter());
                        view.onNext(page);
                    }

                    @Override public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override protected void onStart() {
                        view.onComplete();
                    }
                })
        );

    }

    @Override public void dispose() {
        disposables.dispose();
    }

}
