package com.obtevia.xilnexotm;

import android.app.Application;
import android.provider.Settings;

import com.obtevia.xilnexotm.auth.model.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app's process-wide parts again on this test's application: the session, database
 * and HTTP clients kept in static fields outlive each test's application, so they are dropped,
 * and the device gets the id the HTTP clients send.
 */
public final class AppStatics {

    private AppStatics() {
    }

    public static void reset() throws Exception {
        for (String field : new String[]{"auth.model.SessionManager.instance", "database.AppDatabaseHolder.instance",
                "data.remote.ApiClient.client", "data.remote.LegacyApiClient.client",
                "data.remote.OutletRemoteSource.api", "data.remote.SalesReportService.api"}) {
            int dot = field.lastIndexOf('.');
            Field f = Class.forName("com.obtevia.xilnexotm." + field.substring(0, dot)).getDeclaredField(field.substring(dot + 1));
            f.setAccessible(true);
            f.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }
}
