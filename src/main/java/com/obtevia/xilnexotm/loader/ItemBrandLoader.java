/*
 * Fetches one ReferralReport for each load call through the interactor, doing the work on the io
 * scheduler and delivering callbacks on the Android main thread. On success the view gets the
 * query's filter header and then the report, and errors go to the view's onError. Every
 * subscription is held in one CompositeDisposable, and dispose ends all of them together.
 */
package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.ReferralReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemBrandInteractor;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ItemBrandLoader implements ComponentPresenter {

  private final ItemBrandInteractor source;
  private Observer<ReferralReport> view;
  /**
   * Once this set is disposed, any subscription added to it later is cancelled as soon as it is
   * added.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public ItemBrandLoader(Observer<ReferralReport> view, ItemBrandInteractor source) {
    this.view = view;
    this.source = source;
  }

  @Override public void load(ReportQuery target) {
    // Each call keeps its own subscription, and earlier loads are not cancelled, so overlapping
    // loads can each reach the view.
    disposables.add(source.execute(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<ReferralReport>() {
          @Override public void onSuccess(ReferralReport referralReport) {
            view.showFilterHeader(target.getFilter());
            view.onNext(referralReport);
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
