package com.obtevia.xilnexotm.domain.repository;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.domain.request.LoginRequest;

import io.reactivex.Single;

/**
 * Signs a user in with credentials, or checks a saved account's session again.
 */
public interface SessionRepository {

    Single<UserAccount> createSession(LoginRequest creds);

    Single<UserAccount> refreshSession(UserAccount creds);
}
