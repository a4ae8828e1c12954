/*
 * Runs the category interactor for a ReportQuery on the io scheduler and hands the resulting
 * ExitReport to the view on the Android main thread, with the query's filter header sent before
 * the report and any error sent to onError. Subscriptions from every load are collected in one
 * CompositeDisposable, which dispose releases at once.
 */
package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemCategoryInteractor;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ItemCategoryLoader implements ComponentPresenter {

  private final ItemCategoryInteractor source;
  private Observer<ExitReport> view;
  /**
   * After dispose, this set cancels anything added to it straight away.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public ItemCategoryLoader(Observer<ExitReport> view, ItemCategoryInteractor source) {
    this.view = view;
    this.source = source;
  }

  @Override public void load(ReportQuery target) {
    // A second load does not stop the first, so both results may arrive.
    disposables.add(source.execute(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<ExitReport>() {
          @Override public void onSuccess(ExitReport response) {
            view.showFilterHeader(target.getFilter());
            view.onNext(response);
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
