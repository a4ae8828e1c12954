package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obtevia.xilnexotm.auth.model.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share. SessionManager is a process-wide singleton that outlives each
 * test's application, so tests start it again on the fresh application. Network answers come on
 * other threads and reach the screens through the main looper, so the waits idle it while polling.
 */
final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    static void resetSession() throws Exception {
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SessionManager.init(RuntimeEnvironment.getApplication());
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
