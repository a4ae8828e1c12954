/*
 * Loads an EntryReport from the type interactor for each ReportQuery. The work runs on the io
 * scheduler and the view is called on the Android main thread, first with the query's filter and
 * then with the report, or with the error. All subscriptions share one CompositeDisposable that
 * dispose closes together.
 */
package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemTypeInteractor;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ItemTypeLoader implements ComponentPresenter {

  private final ItemTypeInteractor source;
  private Observer<EntryReport> view;
  /**
   * Disposed sets cancel later additions at once, so load after dispose is cancelled as it starts.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public ItemTypeLoader(Observer<EntryReport> view, ItemTypeInteractor source) {
    this.view = view;
    this.source = source;
  }

  @Override public void load(ReportQuery target) {
    // Every call adds its own subscription without ending earlier ones.
    disposables.add(source.execute(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<EntryReport>() {
          @Override public void onSuccess(EntryReport response) {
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
