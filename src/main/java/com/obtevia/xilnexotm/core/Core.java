/*
 * Keeps the settings App passes to init in static fields that each getter reads back; until init
 * has run, the getters return null, and isDebugMode returns false.
 */
package com.obtevia.xilnexotm.core;

import android.content.Context;

/**
 * Process-wide settings: the application context, the back-end URLs and the client credentials.
 * Filled once at start by App.
 */
public final class Core {
    private static Context appContext;
    private static String apiUrl;
    private static String authUrl;
    private static String clientId;
    private static String clientSecret;
    private static boolean debugMode;

    private Core() {
    }

    public static void init(Context context, String api, String auth, String id, String secret, boolean debug) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by this static field for the life of the process.
        appContext = context.getApplicationContext();
        apiUrl = api;
        authUrl = auth;
        clientId = id;
        clientSecret = secret;
        debugMode = debug;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static String getAuthUrl() {
        return authUrl;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getClientSecret() {
        return clientSecret;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
