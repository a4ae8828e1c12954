package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.data.model.Credentials;
import com.obtevia.xilnexotm.data.model.SessionRecord;

import io.reactivex.Single;

/**
 * Signs in with credentials, or checks the token of a known session, against the auth server.
 */
public interface SessionRemoteSource {
    Single<SessionRecord> checkSession(SessionRecord record);
    Single<SessionRecord> signIn(Credentials credentials);
}
