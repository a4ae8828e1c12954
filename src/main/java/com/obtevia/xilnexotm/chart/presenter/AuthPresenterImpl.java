/*
 * Connects the sign-in view to the session use cases. login and resumeSession each turn their
 * input into a Single of UserAccount and pass it to signIn, which runs it on the io scheduler and
 * reports back on the main thread. Every sign-in still running is held in one CompositeDisposable,
 * so dispose can cancel them all at once.
 */
package com.obtevia.xilnexotm.chart.presenter;

import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.auth.view.DataObserver;
import com.obtevia.xilnexotm.domain.presenter.AuthPresenter;
import com.obtevia.xilnexotm.domain.request.LoginRequest;
import com.obtevia.xilnexotm.domain.usecase.session.LoginUseCase;
import com.obtevia.xilnexotm.domain.usecase.session.LogoutUseCase;
import com.obtevia.xilnexotm.domain.usecase.session.RefreshSessionUseCase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the session use cases for the sign-in view. The view is told onSignInStarted when the work
 * starts (its loading state); a signed-in account is saved with SessionManager before onData.
 */
public class AuthPresenterImpl implements AuthPresenter {

    private final DataObserver view;
    private final LoginUseCase loginUseCase;
    private final RefreshSessionUseCase refreshSessionUseCase;
    private final LogoutUseCase logoutUseCase;
    /**
     * Holds each sign-in subscription until dispose; clear empties it without closing it, so the
     * presenter can still start new sign-ins afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AuthPresenterImpl(DataObserver view, LoginUseCase loginUseCase,
                             RefreshSessionUseCase refreshSessionUseCase, LogoutUseCase logoutUseCase) {
        this.view = view;
        this.loginUseCase = loginUseCase;
        this.refreshSessionUseCase = refreshSessionUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    @Override
    public void login(LoginRequest request) {
        signIn(loginUseCase.execute(request));
    }

    @Override
    public void resumeSession(UserAccount userAccount) {
        signIn(refreshSessionUseCase.execute(userAccount));
    }

    private void signIn(Single<UserAccount> session) {
        disposables.add(session
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UserAccount>() {
                    // Runs during subscribeWith on the calling thread, before the use case starts
                    // on the io scheduler, so the view enters its loading state at once.
                    @Override
                    protected void onStart() {
                        view.onSignInStarted();
                    }

                    @Override
                    public void onSuccess(UserAccount userAccount) {
                        // The account is stored before the view hears of it, so anything onData
                        // sets off can already read it from SessionManager.
                        SessionManager.getInstance().saveUser(userAccount);
                        view.onData(userAccount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either use case reach the view unchanged, and nothing is
                        // saved.
                        view.onFailure(e);
                    }
                }));
    }

    @Override
    public void dispose() {
        // Cancels any sign-in still running; after this its callbacks no longer reach the view.
        disposables.clear();
    }
}
