package com.obtevia.xilnexotm.domain.usecase.session;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.domain.repository.SessionRepository;
import com.obtevia.xilnexotm.domain.request.LoginRequest;

import io.reactivex.Single;

/**
 * Signs a user in with the username and password typed into the form.
 */
public class LoginUseCase {

    private final SessionRepository repository;

    public LoginUseCase(SessionRepository repository) {
        this.repository = repository;
    }

    public Single<UserAccount> execute(LoginRequest request) {
        return repository.createSession(request);
    }
}
