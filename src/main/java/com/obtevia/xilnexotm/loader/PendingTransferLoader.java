/*
 * Requests a LandingReport from the pending-transfer interactor for each query, with the work on
 * the io scheduler and the result handed to the view on the Android main thread. A success sends
 * the query's filter header before the page, and a failure goes to onError. Every load's
 * subscription joins one CompositeDisposable, which dispose ends in a single call.
 */
package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.LandingReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.PendingTransferInteractor;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class PendingTransferLoader implements ComponentPresenter {

  private final PendingTransferInteractor source;
  private Observer<LandingReport> view;
  /**
   * Once disposed, this set cancels any subscription added afterwards as soon as it is added.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public PendingTransferLoader(Observer<LandingReport> view, PendingTransferInteractor source) {
    this.view = view;
    this.source = source;
  }

  @Override public void load(ReportQuery target) {
    // Earlier loads keep running when a new one starts.
    disposables.add(source.execute(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<LandingReport>() {
          @Override public void onSuccess(LandingReport page) {
            view.showFilterHeader(target.getFilter());
            view.onNext(page);
          }

          @Override public void onError(Throwable e) {
            view.onError(e);
          }

          @Override protected void onStart() {
            view.onComplete();
          }
        }));
  }

  @Override public void dispose() {
    disposables.dispose();
  }

}
