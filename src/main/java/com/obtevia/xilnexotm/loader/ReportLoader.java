package com.obtevia.xilnexotm.loader;

import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.auth.view.Observer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches one report per load call for the report types that have no loader of their own, and
 * passes the report, errors and completion on to the view.
 */
public class ReportLoader<R> implements ComponentPresenter {

  /**
   * The use case that computes the report, e.g. {@code new ClientTypeInteractor(repository)::execute}.
   */
  public interface Source<R> {
    Single<R> execute(ReportQuery query);
  }

  private final Source<R> source;
  private Observer<R> view;
  private CompositeDisposable disposables = new CompositeDisposable();

  public ReportLoader(Observer<R> view, Source<R> source) {
    this.view = view;
    this.source = source;
  }

  /**
   * Each call adds a new chain to disposables without cancelling earlier ones.
   */
  @Override public void load(ReportQuery target) {
    disposables.add(source.execute(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<R>() {
          @Override public void onSuccess(R response) {
            // The filter is sent before the report, once for each report.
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
