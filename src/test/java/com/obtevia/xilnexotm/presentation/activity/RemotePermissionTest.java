package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.database.AppDatabaseHolder;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.model.report.Option;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;

import standin.RetailBackend;

/** A remote-permission code for a synced outlet. */
@RunWith(RobolectricTestRunner.class)
public class RemotePermissionTest {

    @After
    public void tearDown() {
        RetailBackend.stop();
    }

    @Test
    public void pickingAnOutletShowsItsNameAndCodeAndCopyPutsThemOnTheClipboard() throws Exception {
        RetailBackend.start(RetailBackend.DEFAULT_PORT);
        AppStatics.reset();
        // The token comes from the back end itself, so the calls the screen makes with it are
        // accepted.
        UserAccount user = new UserAccount("manager", 1, new Token(RetailBackend.issueToken("manager"), new Date()));
        SessionManager.getInstance().setCurrentUser(user);
        // blockingAwait makes sure both outlets are in the store before the screen reads them.
        new OutletRepositoryImpl(new OutletDatabaseSource()).saveOutlets(user,
                Arrays.asList(new Option("OUT01", "Main Street"), new Option("OUT02", "Harbour Mall"))).blockingAwait();

        RemotePermissionCodeGenerationActivity screen = Robolectric.buildActivity(RemotePermissionCodeGenerationActivity.class,
                new Intent().putExtra("extra.un", "manager")).setup().get();
        // There are three entries: the two saved outlets behind a leading entry that counts as no
        // choice, as the next click shows. Loading is asynchronous, hence the wait.
        ScreensTestSupport.await(() -> screen.vOutletSpinner.getCount() == 3);

        screen.vGenerateCode.performClick();
        assertEquals("Please select an outlet.", ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog())
                .findViewById(android.R.id.message)).getText().toString());

        // Index 2 is Harbour Mall (OUT02), one past Main Street, which sits behind the leading
        // entry.
        screen.vOutletSpinner.setSelection(2);
        screen.vGenerateCode.performClick();
        ScreensTestSupport.await(() -> screen.vRemoteLayoutContainer.getVisibility() == View.VISIBLE);
        // The expected code is asked from the back end for the same outlet and today's date, so
        // the assertion holds on whatever day the test runs.
        String code = RetailBackend.remoteCode("OUT02", RetailBackend.today());
        assertEquals("Harbour Mall", screen.vOutletName.getText().toString());
        assertEquals(code, screen.vPassword.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        screen.vCopy.performClick();
        // The first copy joins the name and the code with a newline; the password copy puts only
        // the code on the clipboard.
        assertEquals("Harbour Mall\n" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.vCopyPassword.performClick();
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailedOutletListShowsItsErrorWithoutTheSpinner() throws Exception {
        AppStatics.reset();
        SessionManager.getInstance().setCurrentUser(new UserAccount("manager", 1, new Token("t", new Date())));
        // The local outlet store cannot be read.
        AppDatabaseHolder.getInstance().getOpenHelper().getWritableDatabase().execSQL("DROP TABLE OutletTable");

        RemotePermissionCodeGenerationActivity screen = Robolectric.buildActivity(RemotePermissionCodeGenerationActivity.class,
                new Intent().putExtra("extra.un", "manager")).setup().get();
        // The read failure ends in the error/retry view, and the loading icon must be hidden
        // rather than left showing over it.
        ScreensTestSupport.await(() -> screen.vErrorRetryView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.vLoadingIcon.getVisibility());
    }
}
