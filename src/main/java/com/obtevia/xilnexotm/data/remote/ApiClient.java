/*
 * Builds, on first use, one Retrofit instance shared by every subclass, pointed at
 * Core.getApiUrl() and backed by an OkHttp client with 60-second timeouts, debug-only logging and
 * a header interceptor. Subclasses call getRetrofit() and create their API interfaces from it. The
 * static client field is the only state and lasts for the life of the process. The base URL and
 * debug flag are read once, at build time, while header values are read again on every request.
 */
package com.obtevia.xilnexotm.data.remote;

import android.provider.Settings;

import com.obtevia.xilnexotm.core.Core;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

abstract class ApiClient extends RemoteBase{
    private static Retrofit client;

    /**
     * The null check and the build both run under the lock, so later calls return the stored
     * client without rebuilding it.
     */
    protected synchronized Retrofit getRetrofit() {
        if (client == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();

            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.writeTimeout(60, TimeUnit.SECONDS);

            LoggingInterceptor.Builder loggingInterceptor = new LoggingInterceptor.Builder();
            // Logging is on only when Core reports debug mode, and that flag is read just once,
            // when the client is built.
            loggingInterceptor.loggable(Core.isDebugMode());
            loggingInterceptor.setLevel(Level.BASIC);
            loggingInterceptor.log(4);

            loggingInterceptor.request("wb_req");
            loggingInterceptor.response("wb_res");

            // Added before the header interceptor, so the request it logs does not yet carry the
            // appid, Dkey and deviceInfo headers.
            httpClient.addInterceptor(loggingInterceptor.build());

            // Runs for each request and copies it with three extra headers taken from Core and the
            // device's Android ID. addHeader appends, so a request that already has one of these
            // names ends up with two values for it.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();

                    Request.Builder requestBuilder = original.newBuilder();

                    requestBuilder.addHeader("appid", Core.getClientId());
                    requestBuilder.addHeader("Dkey", Core.getClientSecret());
                    requestBuilder.addHeader("deviceInfo", getDeviceId());
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

            OkHttpClient okHttpClient = httpClient.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(Core.getApiUrl());
            builder.client(okHttpClient);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            client = builder.build();
        }
        return client;
    }

    /**
     * Reads the device's Android ID from the system secure settings, through the application
     * context that Core holds.
     */
    private static String getDeviceId() {
        return Settings.Secure.getString(Core.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
