package com.obtevia.xilnexotm.domain.usecase.session;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.domain.repository.SessionRepository;

import io.reactivex.Single;

/**
 * Checks a saved account's session token again and returns the account the server confirms.
 */
public class RefreshSessionUseCase {

    private final SessionRepository repository;

    public RefreshSessionUseCase(SessionRepository repository) {
        this.repository = repository;
    }

    public Single<UserAccount> execute(UserAccount userAccount) {
        return repository.refreshSession(userAccount);
    }
}
