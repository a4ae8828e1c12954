package com.obtevia.xilnexotm.d.repository;

import com.obtevia.xilnexotm.data.local.SessionRemoteSource;
import com.obtevia.xilnexotm.d.model.Credentials;
import com.obtevia.xilnexotm.d.model.DashboardInstanceRecord;
import com.obtevia.xilnexotm.domain.repository.SessionRepository;
import com.obtevia.xilnexotm.domain.request.LoginRequest;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;

import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.Date;

public class SessionRepositoryImpl implements SessionRepository {

    private final SessionRemoteSource remote;

    public SessionRepositoryImpl(SessionRemoteSource remote) {
        this.remote = remote;
    }

    /**
     * Logs in through syncFilter, then hands the reply to refreshSession, so both paths share its
     * validation of the second reply.
     */
    @Override
    public l<UserAccount> createSession(LoginRequest creds) {
        return remote.syncFilter(new Credentials(creds.getUsername(), creds.getPassword()))
                .f(new d_2<DashboardInstanceRecord, p<? extends UserAccount>>() {
                    @Override
                    public p<? extends UserAccount> a(DashboardInstanceRecord rec) {
                        // The -1 is never read: refreshSession uses only the username, access
                        // token and expiry, and builds a new account from its own reply.
                        return refreshSession(new UserAccount(rec.getName(), -1, new Token(rec.getSecondValue(), new Date())));
                    }
                });
    }

    @Override
    public l<UserAccount> refreshSession(UserAccount creds) {
        return remote.syncOutlet(new DashboardInstanceRecord(creds.getUsername(), creds.getToken().getAccessToken(), creds.getToken().getExpiry(), null))
                .f(new d_2<DashboardInstanceRecord, p<? extends UserAccount>>() {
                    @Override
                    public p<? extends UserAccount> a(DashboardInstanceRecord rec) {
                        // The number after the first '_' must be positive, otherwise the session is rejected
                        int tod = -1;
                        // For example, "X_12" gives 12 and "X_12_3" also gives 12, while "X" keeps
                        // -1 and "X_0" is rejected. A non-numeric second part throws
                        // NumberFormatException, and a null group throws NullPointerException.
                        String[] tokens = rec.getFilterGroup().split("_");
                        if (tokens.length >= 2) {
                            tod = Integer.parseInt(tokens[1]);
                        }
                        if (tod <= 0) {
                            return l.d(new Throwable("An error occurred, please try to login again. (ERR_INVALID_COM)"));
                        }
                        // The token carries the expiry from this reply, not the one that was sent.
                        return l.g(new UserAccount(rec.getName(), tod, new Token(rec.getSecondValue(), rec.getCreatedAt())));
                    }
                });
    }
}
