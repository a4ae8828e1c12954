/*
 * Turns credentials or a stored session into a SessionRecord by calling the auth endpoints through
 * LegacyApiClient's Retrofit. signIn posts the login name and password, then at once validates the
 * returned token. checkSession runs only the validation step, for a token it already has. In both
 * paths the validated identity supplies the identifier and company id, and the record is stamped
 * with the current time. A network or HTTP failure reaches the caller as the Single's error, and
 * no record is built.
 */
package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.network.api.AuthApi;
import com.obtevia.xilnexotm.request.AccessRequest;
import com.obtevia.xilnexotm.request.AuthToken;
import com.obtevia.xilnexotm.request.LoginRequest;
import com.obtevia.xilnexotm.request.UserIdentity;
import com.obtevia.xilnexotm.data.model.Credentials;
import com.obtevia.xilnexotm.data.model.SessionRecord;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Date;

public class AuthService extends LegacyApiClient implements SessionRemoteSource {

    /**
     * Reuses the token from the given record, so the returned record differs from the input only
     * in its identity fields and a timestamp of now.
     */
    @Override
    public Single<SessionRecord> checkSession(final SessionRecord record) {
        // Same version string and number as in signIn; keep the two in step.
        AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
        return getRetrofit().create(AuthApi.class)
                .validateSession(record.getSessionToken(), accessRequest)
                .flatMap(new Function<UserIdentity, SingleSource<? extends SessionRecord>>() {
                    @Override
                    public SingleSource<? extends SessionRecord> apply(UserIdentity identity) {
                        return Single.just(new SessionRecord(
                                identity.getIdentifier(),
                                record.getSessionToken(),
                                new Date(),
                                identity.getComId()
                        ));
                    }
                });
    }

    /**
     * Chains two requests: validation starts only after login succeeds, and if either call fails
     * nothing is emitted.
     */
    @Override
    public Single<SessionRecord> signIn(final Credentials credentials) {

        LoginRequest loginRequest = new LoginRequest(credentials.getLoginName(), credentials.getLoginPassword());

        return getRetrofit().create(AuthApi.class).login(loginRequest).flatMap(new Function<AuthToken, SingleSource<? extends SessionRecord>>() {
            @Override
            public SingleSource<? extends SessionRecord> apply(final AuthToken authToken) {
                // Built separately for each login, with the same values as checkSession.
                AccessRequest accessRequest = new AccessRequest("1.0.0", 1);
                return getRetrofit().create(AuthApi.class)
                        .validateSession(authToken.getToken(), accessRequest)
                        .flatMap(new Function<UserIdentity, SingleSource<? extends SessionRecord>>() {
                            @Override
                            public SingleSource<? extends SessionRecord> apply(UserIdentity identity) {
                                // Stores the token from the login response, so a later
                                // checkSession with this record validates that same token.
                                return Single.just(new SessionRecord(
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
