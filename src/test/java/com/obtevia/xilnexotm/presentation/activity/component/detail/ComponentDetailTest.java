package com.obtevia.xilnexotm.presentation.activity.component.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.presentation.activity.ComponentListActivity;
import com.obtevia.xilnexotm.presentation.activity.HomeActivity;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_1_ViewHolder;
import com.obtevia.xilnexotm.report.ReportType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.RetailBackend;

/**
 * A detail screen against the stand-in back end: report shown, pin and unpin, empty and error
 * states with their retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentDetailTest {

    @Before
    public void setUp() throws Exception {
        // Swaps the io scheduler for trampoline, so repository calls run synchronously and a
        // single idle() settles each load. It has to be set before any screen is built.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RetailBackend.start(RetailBackend.DEFAULT_PORT);
        AppStatics.reset();
    }

    @After
    public void tearDown() {
        RetailBackend.stop();
        // Puts RxJava's schedulers back so later tests in the same process get real io threads.
        RxJavaPlugins.reset();
    }

    private static void signIn(String username, String token) {
        // The token expires one hour (3,600,000 ms) after now.
        UserAccount user = new UserAccount(username, 1, new Token(token, new Date(System.currentTimeMillis() + 3600000L)));
        // The account is stored with saveUser as well as made the current user.
        SessionManager.getInstance().saveUser(user);
        SessionManager.getInstance().setCurrentUser(user);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "Average Sales / By Outlet" in the catalogue and opens the screen it starts. */
    private static AverageSalesByOutletActivity openFromCatalogue() {
        ComponentListActivity catalogue = Robolectric.buildActivity(ComponentListActivity.class).setup().get();
        ExpandableListView groups = catalogue.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // Scans every group and child for the report type, then expands that group and clicks the
        // child, as a user would.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (adapter.getChild(g, c) == ReportType.Average_ByOutlet_BarChart) {
                    groups.expandGroup(g);
                    // The flat position is taken after expandGroup, because children have flat
                    // positions only while their group is expanded.
                    groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        // Robolectric only records the catalogue's startActivity, so the detail screen is built
        // from that recorded intent.
        Intent started = shadowOf(catalogue).getNextStartedActivity();
        AverageSalesByOutletActivity screen = Robolectric.buildActivity(AverageSalesByOutletActivity.class, started).setup().get();
        // Runs the first report load the screen posted during setup.
        idle();
        return screen;
    }

    private static RecyclerView list(BaseComponentDetailActivity screen) {
        RecyclerView list = screen.findViewById(R.id.vRecyclerViewContent);
        // Measuring and laying out the list makes RecyclerView create and bind its holders;
        // without this, findViewHolderForAdapterPosition returns null. The 10000 px height lets
        // all rows fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms both pin and unpin.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The cards the dashboard (Home) shows for the signed-in user. */
    private static int pinnedOnHome() {
        // Home is built fresh on each call, with the username extra, so its card count reflects
        // the pins stored at that moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("extra.un", SessionManager.getInstance().getCurrentUser().getUsername());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        RecyclerView cards = home.findViewById(R.id.my_recycler_view);
        return cards.getAdapter().getItemCount();
    }

    @Test
    public void showsChartSummaryAndOneRowPerOutletThenPinsAndUnpins() {
        signIn("manager", RetailBackend.issueToken("manager"));
        AverageSalesByOutletActivity screen = openFromCatalogue();

        RecyclerView list = list(screen);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Chart, "Summary" header, summary, "Detail" header, then one row per outlet of the seed.
        assertEquals(4 + 3, list.getAdapter().getItemCount());
        // Position 0 is the chart, 1 the "Summary" header, 2 the summary and 3 the "Detail"
        // header, so the first outlet row is at 4.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof BarChartViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof TitleDescContent_1_1_1_1_ViewHolder);
        TitleDescContent_2_1_ViewHolder row = (TitleDescContent_2_1_ViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals("Main Street", row.getViewTitle().getText().toString());

        // The database outlives a test, so the count is taken against what it already held.
        int before = pinnedOnHome();
        // The moving FAB asks to pin the report, and the dialog confirms it.
        screen.findViewById(R.id.vMovingFab).performClick();
        confirmDialog();
        assertTrue(screen.isPinned());
        assertEquals(before + 1, pinnedOnHome());

        // Delete in the options menu unpins the report after its own confirmation.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_Delete));
        confirmDialog();
        assertEquals(false, screen.isPinned());
        assertEquals(before, pinnedOnHome());
    }

    @Test
    public void pinnedComponentReopensWithItsStoredFilter() {
        signIn("manager", RetailBackend.issueToken("manager"));
        AverageSalesByOutletActivity screen = openFromCatalogue();
        ReportRequest oneOutlet = new ReportRequest();
        oneOutlet.setItems(Collections.singletonList(new Option("OUT02", "Harbour Mall")));
        // Acts as the configuration screen's OK result under request code 1000, narrowing the
        // filter to Harbour Mall before pinning.
        screen.onActivityResult(1000, Activity.RESULT_OK, new Intent()
                .putExtra("extra.existingFilter", oneOutlet)
                .putExtra("extra.componentId", ReportType.Average_ByOutlet_BarChart.getId()));
        idle();
        screen.findViewById(R.id.vMovingFab).performClick();
        confirmDialog();

        Intent fromDashboard = new Intent(RuntimeEnvironment.getApplication(), AverageSalesByOutletActivity.class)
                .putExtra("d_id", screen.getComponentId());
        AverageSalesByOutletActivity reopened = Robolectric.buildActivity(AverageSalesByOutletActivity.class, fromDashboard).setup().get();
        idle();
        assertTrue(reopened.isPinned());
        assertEquals("OUT02", reopened.getFilter().getItems().get(0).getKey());
        TitleDescContent_2_1_ViewHolder row = (TitleDescContent_2_1_ViewHolder) list(reopened).findViewHolderForAdapterPosition(4);
        assertEquals("Harbour Mall", row.getViewTitle().getText().toString());
        // One outlet in the stored filter leaves 4 + 1 rows.
        assertEquals(4 + 1, list(reopened).getAdapter().getItemCount());
    }

    @Test
    public void emptyReportShowsNoResultsAndTapReloads() {
        // trainee has no outlets, so the report comes back empty.
        signIn("trainee", RetailBackend.issueToken("trainee"));
        AverageSalesByOutletActivity screen = openFromCatalogue();
        ErrorRetryView retry = screen.findViewById(R.id.vErrorRetryView);
        TextView message = retry.findViewById(R.id.vErrorDescription);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(screen.getString(R.string.no_results_found), message.getText().toString());

        // The user now gets outlets; the tap reloads with the same filter.
        signIn("manager", RetailBackend.issueToken("manager"));
        // Retry reloads with the same filter, and the manager now gets the three seeded outlets.
        retry.performClick();
        idle();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(4 + 3, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void errorShowsItsMessageAndRetries() {
        // The back end never issued this token.
        signIn("manager", "tk-not-issued");
        AverageSalesByOutletActivity screen = openFromCatalogue();
        ErrorRetryView retry = screen.findViewById(R.id.vErrorRetryView);
        TextView message = retry.findViewById(R.id.vErrorDescription);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The back end refuses a token it never issued with 401.
        assertEquals("Your username or password are incorrect", message.getText().toString());

        // A freshly issued token makes the retry succeed.
        signIn("manager", RetailBackend.issueToken("manager"));
        retry.performClick();
        idle();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(4 + 3, list(screen).getAdapter().getItemCount());
    }
}
