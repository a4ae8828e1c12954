package com.obtevia.xilnexotm.data.remote;

import android.provider.Settings;

import com.obtevia.xilnexotm.core.Core;

import b.d.a.c_2;
import b.d.a.e_2.e_3;

import g.a0;
import g.c0;
import g.u;
import g.x;

import i.s;
import i.v.a.h_2;
import i.w.a.a_2;

import java.util.concurrent.TimeUnit;

abstract class ApiClient extends RemoteBase{
    private static s client;

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    protected synchronized s getRetrofit() {
        if (client == null) {
            x.b_2 httpClient = new x().y();

            httpClient.d(60, TimeUnit.SECONDS);
            httpClient.f(60, TimeUnit.SECONDS);
            httpClient.e(60, TimeUnit.SECONDS);

            // Logging is registered before the header interceptor here, the reverse of
            // LegacyApiClient.
            e_3 loggingInterceptor = new e_3();
            loggingInterceptor.o(Core.isDebugMode());
            loggingInterceptor.r(c_2.BASIC);
            loggingInterceptor.n(4);

            loggingInterceptor.p("wb_req");
            loggingInterceptor.q("wb_res");

            httpClient.a(loggingInterceptor.f());

            httpClient.a(new u() {
                @Override
                public c0 a(u.a_2 chain) {
                    a0 original = chain.m();

                    a0.a_2 requestBuilder = original.g();

                    // These headers match the ones LegacyApiClient adds.
                    requestBuilder.a("appid", Core.getClientId());
                    requestBuilder.a("Dkey", Core.getClientSecret());
                    requestBuilder.a("deviceInfo", getDeviceId());
                    a0 request = requestBuilder.b();
                    return chain.d(request);
                }
            });

            x okHttpClient = httpClient.b();

            s.b_2 builder = new s.b_2();
            // Uses the API URL; the auth calls go through LegacyApiClient instead.
            builder.c(Core.getApiUrl());
            builder.g(okHttpClient);
            builder.b(a_2.f());
            builder.a(h_2.d());

            client = builder.e();
        }
        return client;
    }

    private static String getDeviceId() {
        return Settings.Secure.getString(Core.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
