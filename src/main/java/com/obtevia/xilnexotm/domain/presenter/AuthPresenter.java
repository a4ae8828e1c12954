package com.obtevia.xilnexotm.domain.presenter;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.domain.request.LoginRequest;

/**
 * Signs a user in, by credentials or by resuming a saved account, and reports to the sign-in view.
 */
public interface AuthPresenter {

    void login(LoginRequest request);

    void resumeSession(UserAccount userAccount);

    void dispose();
}
