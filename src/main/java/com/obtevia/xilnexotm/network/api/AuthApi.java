package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.AccessRequest;
import com.obtevia.xilnexotm.request.AuthToken;
import com.obtevia.xilnexotm.request.LoginRequest;
import com.obtevia.xilnexotm.request.UserIdentity;

import i.x.h_2;
import i.x.i_2;
import i.x.l;

/**
 * Both auth calls send JSON. validateSession also passes the session token under the name "token".
 */
public interface AuthApi {

    @i_2("Content-Type: application/json")
    @l("Auth/Login")
    e.a.l<AuthToken> login(@i.x.a_2 LoginRequest loginRequest);

    @i_2("Content-Type: application/json")
    @l("Auth/ValidateSession")
    e.a.l<UserIdentity> validateSession(@h_2("token") String token,
                                @i.x.a_2 AccessRequest accessRequest);
}
