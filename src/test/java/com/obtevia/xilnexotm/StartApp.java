/*
 * Drives the app from SplashActivity by hand. Each pass idles the main looper and opens any
 * activity the current one started. When a user is given, it also fills the login form once. The
 * run ends once three seconds pass with no new screen and no sign-in. It then prints the chain of
 * screen names and the visible texts of the last screen and of any showing dialog.
 */
package com.obtevia.xilnexotm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtevia.xilnexotm.presentation.activity.SplashActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app at its launcher screen against the running stand-in back end, follows the screens
 * it opens until it settles and prints them and the last one's texts (README, "Start the app").
 * Runs only when -Dapp.start=true; with -Dapp.user and -Dapp.password it signs in on the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("app.start"));
        // A device has an id, which the HTTP clients send; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-app");
        // setup runs the activity through create, start and resume, so its first navigation or
        // loading begins before the loop.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
        // Without a user property there is nothing to type, so the run starts as already signed in
        // and never touches the form.
        boolean signedIn = System.getProperty("app.user") == null;
        long quietSince = System.currentTimeMillis();
        // Each new screen or sign-in restarts the three-second quiet window, so a slow chain of
        // screens keeps the loop going.
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The started intent names the class, which is loaded and built with that same
                // intent so the new screen gets its extras.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                path.append(" -> ").append(type.getSimpleName());
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (!signedIn && fill(screen.getWindow().getDecorView())) {
                signedIn = true;
                quietSince = System.currentTimeMillis();
            }
            // The short sleep lets other threads run before the next idle pass.
            Thread.sleep(20);
        }
        System.out.println("\n== Screens: " + path);
        print(screen);
    }

    /** Types the user and password into the login form and taps its button, if the form shows. */
    private static boolean fill(View root) {
        EditText user = root.findViewById(R.id.vAccountUsername);
        // Returns false while the username field is absent or hidden, so the loop keeps trying on
        // later passes and screens.
        if (user == null || !user.isShown()) return false;
        user.setText(System.getProperty("app.user"));
        ((EditText) root.findViewById(R.id.vAccountPassword)).setText(System.getProperty("app.password", ""));
        root.findViewById(R.id.vLoginButton).performClick();
        return true;
    }

    private static void print(Activity screen) {
        StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + " shows:\n");
        texts(screen.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== Dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty input still shows what it asks for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            // Text whose input type has the password variation bit is printed as asterisks, never
            // as typed.
            if (text.getText().length() > 0 && (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) shown = "********";
            if (shown != null && shown.length() > 0) out.append("  ").append(shown).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
