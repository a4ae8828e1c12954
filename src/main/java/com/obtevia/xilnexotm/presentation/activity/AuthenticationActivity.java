/*
 * Shows a login screen that either resumes a stored session or takes a username and password and
 * passes them to an AuthPresenter. onCreate binds the views, wires an optional back button for a
 * previous user, and builds the presenter from login, refresh and logout use cases, each given its
 * own SessionRepositoryImpl and AuthService. It then asks SessionManager for the current user:
 * null shows the form, otherwise the session is resumed at once. The activity is handed to the
 * presenter as its DataObserver, so sign-in start, success and failure come back through
 * onSignInStarted, onData and onFailure, and the presenter is disposed in onDestroy.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.data.repository.SessionRepositoryImpl;
import com.obtevia.xilnexotm.domain.presenter.AuthPresenter;
import com.obtevia.xilnexotm.domain.request.LoginRequest;
import com.obtevia.xilnexotm.domain.usecase.session.LoginUseCase;
import com.obtevia.xilnexotm.domain.usecase.session.LogoutUseCase;
import com.obtevia.xilnexotm.domain.usecase.session.RefreshSessionUseCase;
import com.obtevia.xilnexotm.data.remote.AuthService;
import com.obtevia.xilnexotm.chart.presenter.AuthPresenterImpl;
import com.obtevia.xilnexotm.auth.view.DataObserver;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import app.util.KeyboardUtils;

public class AuthenticationActivity extends AppCompatActivity implements DataObserver {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so no method that touches
     * them may run before that.
     */
    @BindView(R.id.vLoginContainer) LinearLayout vLoginContainer;
    @BindView(R.id.vAccountUsername) EditText vAccountUsername;
    @BindView(R.id.vAccountPassword) EditText vAccountPassword;
    @BindView(R.id.vLoginButton) Button vLoginButton;
    @BindView(R.id.vLoadingIcon) ContentLoadingProgressBar vLoadingIcon;
    @BindView(R.id.vBackToHomeButton) Button vBackToHome;

    AuthPresenter presenter;

    /**
     * Username from the "previous_user" extra; when it is non-empty, the back button resumes that
     * user's session.
     */
    String previousUser;

    private void showLoginForm() {
        vLoadingIcon.setVisibility(View.GONE);
        vLoginContainer.setVisibility(View.VISIBLE);
    }

    /**
     * previousUser may be null or empty, and onCreate then attaches no back-button handler.
     */
    public static void start(Context callingContext, String previousUser) {
        Intent intent = new Intent(callingContext, AuthenticationActivity.class);
        intent.putExtra("previous_user", previousUser);
        callingContext.startActivity(intent);
    }

    protected void autoLogin(UserAccount userAccount) {
        // Builds a new UserAccount and Token from the given account's username, company id, access
        // token and expiry; userAccount and its token must be non-null, or this throws
        // NullPointerException.
        this.presenter.resumeSession(new UserAccount(
                userAccount.getUsername(),
                userAccount.getCompanyId(),
                new Token(
                        userAccount.getToken().getAccessToken(),
                        userAccount.getToken().getExpiry())
        ));
    }

    // region DataObserver
    @Override
    public void onData(UserAccount userAccount) {
        // The username and token go to the next screen, and finish removes the login screen so
        // Back does not return to it.
        SessionInitializationActivity.start(AuthenticationActivity.this, userAccount.getUsername(), userAccount.getToken());
        finish();
    }

    @Override
    public void onSignInStarted() {
        // The keyboard is hidden first because the fields it was typing into are about to be
        // hidden.
        KeyboardUtils.hideKeyboard(this);

        // Show loading icon and hide the login form and the back button
        vLoadingIcon.setVisibility(View.VISIBLE);
        vLoginContainer.setVisibility(View.GONE);
        vBackToHome.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable th) {
        String message = ErrorMessages.toUserMessage(this, th);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.general_dismiss, null);
        dialog.show();

        // The back button that onSignInStarted hid stays hidden; only the form returns for a retry.
        showLoginForm();
    }
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        // The key must match the one written in start.
        this.previousUser = getIntent().getStringExtra("previous_user");
        // Both null and "" count as no previous user, so the button is left untouched and gets no
        // click handler.
        if (this.previousUser != null && !this.previousUser.isEmpty()) {
            this.vBackToHome.setVisibility(View.VISIBLE);
            this.vBackToHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account is looked up when the button is clicked, not when the screen is
                    // created.
                    autoLogin(SessionManager.getInstance().findUser(previousUser));
                }
            });
        }

        // Presenter
        presenter = new AuthPresenterImpl(this,
                new LoginUseCase(new SessionRepositoryImpl(new AuthService())),
                new RefreshSessionUseCase(new SessionRepositoryImpl(new AuthService())),
                new LogoutUseCase(new SessionRepositoryImpl(new AuthService())));

        this.vLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so a password of "  " becomes "" and is rejected below
                // with a toast instead of being sent.
                String username = vAccountUsername.getText().toString().trim();
                String password = vAccountPassword.getText().toString().trim();

                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    Toast.makeText(AuthenticationActivity.this, R.string.auth_enterUsernameOrPassword_prompt, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.login(new LoginRequest(
                            username,
                            password
                    ));
                }
            }
        });

        // Resume the current user's session if there is one, otherwise ask for credentials
        UserAccount userAccount = SessionManager.getInstance().getCurrentUser();
        // A null user shows the form; otherwise the stored account is resumed without asking for
        // credentials.
        if (userAccount == null) {
            this.showLoginForm();
        } else {
            this.autoLogin(userAccount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned in onCreate, so this relies on onCreate having run to that point.
        presenter.dispose();
    }
}
