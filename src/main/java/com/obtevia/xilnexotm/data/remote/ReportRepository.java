package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.network.api.AuthApi;
import com.obtevia.xilnexotm.request.AccessRequest;
import com.obtevia.xilnexotm.request.AuthToken;
import com.obtevia.xilnexotm.request.LoginRequest;
import com.obtevia.xilnexotm.request.UserIdentity;
import com.obtevia.xilnexotm.data.model.Credentials;
import com.obtevia.xilnexotm.data.model.DashboardInstanceRecord;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Date;

/**
 * Inherits the client built on Core.getAuthUrl(), not the API URL used by OutletRemoteSource.
 */
public class ReportRepository extends LegacyApiClient implements SessionRemoteSource {

    @Override
    public Single<DashboardInstanceRecord> syncOutlet(final DashboardInstanceRecord record) {
        // Same version string and number as in syncFilter; keep the two in step.
        AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
        return getRetrofit().create(AuthApi.class)
                .validateSession(record.getSecondValue(), accessRequest)
                .flatMap(new Function<UserIdentity, SingleSource<? extends DashboardInstanceRecord>>() {
                    @Override
                    public SingleSource<? extends DashboardInstanceRecord> apply(UserIdentity identity) {
                        // The new record keeps the token it was validated with and is stamped with
                        // the current time.
                        return Single.just(new DashboardInstanceRecord(
                                identity.getIdentifier(),
                                record.getSecondValue(),
                                new Date(),
                                identity.getComId()
                        ));
                    }
                });
    }

    @Override
    public Single<DashboardInstanceRecord> syncFilter(final Credentials credentials) {

        // First log in, then validate the returned token. The resulting record stores that token,
        // not the password.
        LoginRequest loginRequest = new LoginRequest(credentials.getFirstValue(), credentials.getSecondValue());

        return getRetrofit().create(AuthApi.class).login(loginRequest).flatMap(new Function<AuthToken, SingleSource<? extends DashboardInstanceRecord>>() {
            @Override
            public SingleSource<? extends DashboardInstanceRecord> apply(final AuthToken authToken) {
                // Built separately for each login, with the same values as syncOutlet.
                AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
                return getRetrofit().create(AuthApi.class)
                        .validateSession(authToken.getToken(), accessRequest)
                        .flatMap(new Function<UserIdentity, SingleSource<? extends DashboardInstanceRecord>>() {
                            @Override
                            public SingleSource<? extends DashboardInstanceRecord> apply(UserIdentity identity) {
                                return Single.just(new DashboardInstanceRecord(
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
