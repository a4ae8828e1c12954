/*
 * Logs in and re-validates sessions against the remote source, producing a UserAccount that
 * carries a company number and a token. createSession signs in, builds a provisional account, then
 * hands it to refreshSession, so a login succeeds only after a checkSession call has passed. The
 * company number is taken from the checked reply's company code and must be positive.
 */
package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.remote.SessionRemoteSource;
import com.obtevia.xilnexotm.data.model.Credentials;
import com.obtevia.xilnexotm.data.model.SessionRecord;
import com.obtevia.xilnexotm.domain.repository.SessionRepository;
import com.obtevia.xilnexotm.domain.request.LoginRequest;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Date;

public class SessionRepositoryImpl implements SessionRepository {

    private final SessionRemoteSource remote;

    public SessionRepositoryImpl(SessionRemoteSource remote) {
        this.remote = remote;
    }

    /**
     * Logs in through signIn, then hands the reply to refreshSession, so both paths share its
     * validation of the second reply.
     */
    @Override
    public Single<UserAccount> createSession(LoginRequest creds) {
        return remote.signIn(new Credentials(creds.getUsername(), creds.getPassword()))
                .flatMap(new Function<SessionRecord, SingleSource<? extends UserAccount>>() {
                    @Override
                    public SingleSource<? extends UserAccount> apply(SessionRecord rec) {
                        // The -1 company number and current time are not kept, because
                        // refreshSession builds a new account from the checkSession reply.
                        return refreshSession(new UserAccount(rec.getName(), -1, new Token(rec.getSessionToken(), new Date())));
                    }
                });
    }

    @Override
    public Single<UserAccount> refreshSession(UserAccount creds) {
        // Sends the name, access token and expiry, with null as the fourth field, so the token
        // must be non-null.
        return remote.checkSession(new SessionRecord(creds.getUsername(), creds.getToken().getAccessToken(), creds.getToken().getExpiry(), null))
                .flatMap(new Function<SessionRecord, SingleSource<? extends UserAccount>>() {
                    @Override
                    public SingleSource<? extends UserAccount> apply(SessionRecord rec) {
                        // The number after the first '_' must be positive, otherwise the session is rejected
                        int companyNumber = -1;
                        // Example: "ABC_12" splits into "ABC" and "12", giving 12. "ABC" gives one
                        // token and stays at -1, and "ABC_0" gives 0; both are rejected. "ABC_x"
                        // makes parseInt throw, and flatMap emits that as the Single's error.
                        String[] tokens = rec.getCompanyCode().split("_");
                        if (tokens.length >= 2) {
                            companyNumber = Integer.parseInt(tokens[1]);
                        }
                        if (companyNumber <= 0) {
                            // Callers receive a plain Throwable whose message carries the
                            // ERR_INVALID_COM code.
                            return Single.error(new Throwable("An error occurred, please try to login again. (ERR_INVALID_COM)"));
                        }
                        // The account's name and creation time come from the reply, not from the
                        // account passed in.
                        return Single.just(new UserAccount(rec.getName(), companyNumber, new Token(rec.getSessionToken(), rec.getCreatedAt())));
                    }
                });
    }
}
