package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.model.report.Option;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.RetailBackend;

/** Launch, version gate, sign in, resume a saved session, outlet sync. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        RetailBackend.start(RetailBackend.DEFAULT_PORT);
        // Resets shared app state so that an account or current user left by an earlier test does
        // not sign in on its own, as aSavedCurrentUserSignsInWithoutTheForm shows a saved user
        // would.
        AppStatics.reset();
    }

    @After
    public void tearDown() {
        // Puts back the version pair that aForcedUpdateShowsItsDialogAndStopsThere replaces, so
        // later tests reach the login form.
        RetailBackend.setVersions(20000, 20400);
        RetailBackend.stop();
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Waits for a dialog that is actually showing, not just created; getLatestDialog is null
        // until the first dialog exists.
        ScreensTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only fills the form and clicks; the answer arrives later, so callers wait for a dialog or a
     * started screen.
     */
    private static AuthenticationActivity signIn(String username, String password) {
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.vAccountUsername)).setText(username);
        ((EditText) screen.findViewById(R.id.vAccountPassword)).setText(password);
        screen.findViewById(R.id.vLoginButton).performClick();
        return screen;
    }

    @Test
    public void launchReachesTheLoginForm() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // awaitStart polls until the splash's version check has finished and recorded the next
        // screen.
        Intent next = ScreensTestSupport.awaitStart();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The login screen is built from the exact intent the splash started.
        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.vLoginContainer).getVisibility());
    }

    @Test
    public void aForcedUpdateShowsItsDialogAndStopsThere() throws Exception {
        // These versions make the splash refuse this build.
        RetailBackend.setVersions(20500, 20500);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals("This version is no longer supported. Please update the app to go on.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the negative button posted before checking that the splash is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // No next screen means the flow stopped at the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aBlankFieldShowsThePrompt() {
        // A password of only spaces counts as blank. The toast is checked straight after the
        // click, without waiting.
        AuthenticationActivity screen = signIn("manager", "   ");
        assertEquals("Please enter your user name and password.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vLoginContainer).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheFormAgain() throws Exception {
        AuthenticationActivity screen = signIn("manager", "wrong");
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals("Your username or password are incorrect",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vLoginContainer).getVisibility());
        // A refused sign-in leaves no saved account for that name.
        assertNull(SessionManager.getInstance().findUser("manager"));
    }

    @Test
    public void aRightPasswordSavesTheAccountSyncsTheOutletsAndOpensHome() throws Exception {
        signIn("manager", "manager123");
        Intent sync = ScreensTestSupport.awaitStart();
        assertEquals(SessionInitializationActivity.class.getName(), sync.getComponent().getClassName());
        UserAccount saved = SessionManager.getInstance().findUser("manager");
        // The saved account carries company id 1 for manager.
        assertEquals(1, saved.getCompanyId());

        // Building the session screen from the started intent runs the outlet sync, which ends by
        // starting Home.
        Robolectric.buildActivity(SessionInitializationActivity.class, sync).setup();
        Intent home = ScreensTestSupport.awaitStart();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("manager", SessionManager.getInstance().getCurrentUser().getUsername());
        List<String> names = new ArrayList<>();
        for (Option outlet : new OutletRepositoryImpl(new OutletDatabaseSource()).listOutlets(saved).blockingGet()) {
            names.add(outlet.getLabel());
        }
        // containsAll lets the store hold other outlets too; the list goes into the failure
        // message so a miss shows what was there.
        assertTrue(names.toString(), names.containsAll(List.of("Main Street", "Harbour Mall", "Airport Kiosk")));
    }

    @Test
    public void aSavedCurrentUserSignsInWithoutTheForm() throws Exception {
        // A token issued by the back end, so resuming with it succeeds.
        SessionManager.getInstance().setCurrentUser(
                new UserAccount("supervisor", 2, new Token(RetailBackend.issueToken("supervisor"), new Date())));
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The form is already hidden right after setup, before the handover to the session screen.
        assertEquals(View.GONE, screen.findViewById(R.id.vLoginContainer).getVisibility());
        Intent sync = ScreensTestSupport.awaitStart();
        assertEquals(SessionInitializationActivity.class.getName(), sync.getComponent().getClassName());
        // extra.un tells the session screen which account to sync.
        assertEquals("supervisor", sync.getStringExtra("extra.un"));
    }

    @Test
    public void aUserWithNoOutletsGetsTheMessageAndTheWayBackToLogin() throws Exception {
        // trainee signs in successfully but has no outlets assigned.
        signIn("trainee", "trainee123");
        SessionInitializationActivity screen =
                Robolectric.buildActivity(SessionInitializationActivity.class, ScreensTestSupport.awaitStart()).setup().get();
        ScreensTestSupport.await(() -> screen.vErrorRetryView.getVisibility() == View.VISIBLE);
        assertEquals("No outlets are assigned to this account.",
                ((TextView) screen.vErrorRetryView.findViewById(R.id.vErrorDescription)).getText().toString());
        // Going back to login also clears the current user, so the form is shown instead of an
        // automatic sign-in.
        screen.vBackToLoginButton.performClick();
        assertEquals(AuthenticationActivity.class.getName(),
                ScreensTestSupport.awaitStart().getComponent().getClassName());
        assertNull(SessionManager.getInstance().getCurrentUser());
    }
}
