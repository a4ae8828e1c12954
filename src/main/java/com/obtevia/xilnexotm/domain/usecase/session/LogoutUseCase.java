package com.obtevia.xilnexotm.domain.usecase.session;

import com.obtevia.xilnexotm.domain.repository.SessionRepository;

/**
 * Handed to the sign-in presenter with the other session use cases. Signing out is local (the
 * account is removed from SessionManager), so nothing here calls the server.
 */
public class LogoutUseCase {

    private final SessionRepository repository;

    public LogoutUseCase(SessionRepository repository) {
        this.repository = repository;
    }
}
