/*
 * Retrofit interface for the two auth calls, both JSON POSTs whose parsed reply arrives through an
 * RxJava Single.
 */
package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.AccessRequest;
import com.obtevia.xilnexotm.request.AuthToken;
import com.obtevia.xilnexotm.request.LoginRequest;
import com.obtevia.xilnexotm.request.UserIdentity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * The only call here without a token header: just the LoginRequest body is sent, and the reply
     * is read as an AuthToken.
     */
    @Headers("Content-Type: application/json")
    @POST("Auth/Login")
    Single<AuthToken> login(@Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("Auth/ValidateSession")
    Single<UserIdentity> validateSession(@Header("token") String token,
                                @Body AccessRequest accessRequest);
}
