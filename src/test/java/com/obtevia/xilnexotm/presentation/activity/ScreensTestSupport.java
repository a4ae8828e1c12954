package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.obtevia.xilnexotm.auth.model.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share. Network answers come on other threads and reach the screens
 * through the main looper, so the waits idle it while polling.
 */
final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    /**
     * Starts the app's process-wide parts again on this test's application: the kept session,
     * database and HTTP clients are dropped, and the device gets the id the clients send.
     */
    static void freshApp() throws Exception {
        for (String field : new String[]{"auth.model.SessionManager.instance", "database.AppDatabaseHolder.instance",
                "data.remote.ApiClient.client", "data.remote.LegacyApiClient.client", "data.remote.OutletRemoteSource.api"}) {
            int dot = field.lastIndexOf('.');
            Field f = Class.forName("com.obtevia.xilnexotm." + field.substring(0, dot)).getDeclaredField(field.substring(dot + 1));
            f.setAccessible(true);
            f.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("the screen did not get there in 10 s");
    }

    /** Waits for the next screen a screen starts and returns its intent. */
    static Intent awaitStart() throws InterruptedException {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
