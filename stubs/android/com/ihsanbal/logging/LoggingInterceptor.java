/*
 * Stand-in for com.ihsanbal.logging.LoggingInterceptor of the LoggingInterceptor library (not served
 * by Maven Central): a small Builder that hands on to okhttp3.logging.HttpLoggingInterceptor, logging
 * requests and responses through android.util.Log under the given tags.
 */
package com.ihsanbal.logging;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor {

    private LoggingInterceptor() {
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Interceptor build() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Only OkHttp's "<--" status line takes the response tag; response headers and
                    // body go under the request tag, unlike the library, which logs responses
                    // under the response tag.
                    Log.println(priority, message.startsWith("<--") ? responseTag : requestTag, message);
                }
            });
            interceptor.setLevel(!loggable ? HttpLoggingInterceptor.Level.NONE
                    : HttpLoggingInterceptor.Level.valueOf(level.name()));
            return interceptor;
        }
    }
}
