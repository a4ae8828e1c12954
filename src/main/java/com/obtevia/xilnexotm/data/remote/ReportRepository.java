package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.network.api.AuthApi;
import com.obtevia.xilnexotm.request.AccessRequest;
import com.obtevia.xilnexotm.request.AuthToken;
import com.obtevia.xilnexotm.request.LoginRequest;
import com.obtevia.xilnexotm.request.UserIdentity;
import com.obtevia.xilnexotm.d.model.Credentials;
import com.obtevia.xilnexotm.d.model.DashboardInstanceRecord;
import com.obtevia.xilnexotm.domain.source.AuthRemoteSource;

import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.Date;

/**
 * Inherits the client built on Core.getAuthUrl(), not the API URL used by OutletRemoteSource.
 */
public class ReportRepository extends LegacyApiClient implements AuthRemoteSource {

    @Override
    public l<DashboardInstanceRecord> syncOutlet(final DashboardInstanceRecord record) {
        // Same version string and number as in syncFilter; keep the two in step.
        AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
        return getRetrofit().b(AuthApi.class)
                .validateSession(record.getSecondValue(), accessRequest)
                .f(new d_2<UserIdentity, p<? extends DashboardInstanceRecord>>() {
                    @Override
                    public p<? extends DashboardInstanceRecord> a(UserIdentity identity) {
                        // The new record keeps the token it was validated with and is stamped with
                        // the current time.
                        return l.g(new DashboardInstanceRecord(
                                identity.getIdentifier(),
                                record.getSecondValue(),
                                new Date(),
                                identity.getComId()
                        ));
                    }
                });
    }

    @Override
    public l<DashboardInstanceRecord> syncFilter(final Credentials credentials) {

        // First log in, then validate the returned token. The resulting record stores that token,
        // not the password.
        LoginRequest loginRequest = new LoginRequest(credentials.getFirstValue(), credentials.getSecondValue());

        return getRetrofit().b(AuthApi.class).login(loginRequest).f(new d_2<AuthToken, p<? extends DashboardInstanceRecord>>() {
            @Override
            public p<? extends DashboardInstanceRecord> a(final AuthToken authToken) {
                // Built separately for each login, with the same values as syncOutlet.
                AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
                return getRetrofit().b(AuthApi.class)
                        .validateSession(authToken.getToken(), accessRequest)
                        .f(new d_2<UserIdentity, p<? extends DashboardInstanceRecord>>() {
                            @Override
                            public p<? extends DashboardInstanceRecord> a(UserIdentity identity) {
                                return l.g(new DashboardInstanceRecord(
                                        identity.getIdentifier(),
                                        authToken.getToken(),
                                        new Date(),
                                        identity.getComId()
                                ));
                            }
                        });
            }
        });

    }
}
