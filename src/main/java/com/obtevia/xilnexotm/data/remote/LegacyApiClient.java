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

abstract class LegacyApiClient extends RemoteBase {
    private static s client;

    /**
     * Built once, then cached in a static field that all subclasses share.
     */
    protected s getRetrofit() {
        if (client == null) {
            x.b_2 httpClient = new x().y();

            // Three separate 60-second limits.
            httpClient.d(60, TimeUnit.SECONDS);
            httpClient.f(60, TimeUnit.SECONDS);
            httpClient.e(60, TimeUnit.SECONDS);

            httpClient.a(new u() {
                @Override
                public c0 a(u.a_2 chain) {
                    a0 original = chain.m();
                    a0.a_2 requestBuilder = original.g();

                    // Every request carries the app id, the secret and the device id as headers.
                    requestBuilder.a("appid", Core.getClientId());
                    requestBuilder.a("Dkey", Core.getClientSecret());
                    requestBuilder.a("deviceInfo", getDeviceId());
                    a0 request = requestBuilder.b();
                    return chain.d(request);
                }
            });

            e_3 loggingInterceptor = new e_3();
            loggingInterceptor.o(Core.isDebugMode());
            loggingInterceptor.r(c_2.BASIC);
            loggingInterceptor.n(4);

            loggingInterceptor.p("wb_req");
            loggingInterceptor.q("wb_res");

            httpClient.a(loggingInterceptor.f());

            x okHttpClient = httpClient.b();

            s.b_2 builder = new s.b_2();
            // This class differs from ApiClient only in this URL and in the order interceptors are
            // added.
            builder.c(Core.getAuthUrl());
            builder.g(okHttpClient);
            builder.b(a_2.f());
            builder.a(h_2.d());

            client = builder.e();
        }
        return client;
    }


    /**
     * The value comes from Settings.Secure.ANDROID_ID for the app's context.
     */
    private static String getDeviceId() {
        return Settings.Secure.getString(Core.getAppContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
