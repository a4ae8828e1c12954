/*
 * Runs the dashboard screen against the RetailBackend server, started on its default port before
 * each test, using accounts whose tokens that server issues. Components are pinned straight into
 * the database through ItemSaver, the screen is opened with a username extra, and the tests wait
 * until the cards hold chart data before reading bar, line and pie values by label. Other tests
 * cover the drawer's switch, add-account and logout paths, the account list after recreation, a
 * card rebound to a second row while the first row's load is still queued, and a pie of 23 client
 * types served by a MockWebServer. The tall screen qualifier lets the list lay out every card as a
 * child, which chartOf needs because it only searches children.
 */
package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.Core;
import com.obtevia.xilnexotm.core.item.ItemPair;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemSaver;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.RetailBackend;

/** The dashboard and its drawer, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before each test and stopped after it; the reset gives each test
        // fresh app statics, including the database.
        RetailBackend.start(RetailBackend.DEFAULT_PORT);
        AppStatics.reset();
    }

    @After
    public void tearDown() {
        RetailBackend.stop();
    }

    @Test
    public void showsEachPinnedComponentOfTheAccountAsAChartOfItsReport() throws Exception {
        // Pinned under another account, this card must not appear; the await below demands exactly
        // six children.
        pin(signIn("supervisor"), "theirs", ReportType.Average_ByOutlet_BarChart);
        UserAccount manager = signIn("manager");
        ReportType[] pinned = {ReportType.TotalSales_ByOutlet_BarChart, ReportType.TotalSales_ByDuration_LineChart,
                ReportType.TotalSales_ByClientType_PieChart, ReportType.TotalSales_BySalesPerson_BarChart,
                ReportType.Attendance_ByStaffCount_BarChart, ReportType.Transfer_ByPendingTransferBarChart};
        // Each pin is named by its type id, so the six names are distinct.
        for (ReportType type : pinned)
            pin(manager, type.getId(), type);

        HomeActivity home = open("manager");
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        // Polls until every pinned type has a card with chart data and the list has exactly as
        // many children as pins.
        ScreensTestSupport.await(() -> {
            for (ReportType type : pinned)
                if (chartOf(list, type) == null || chartOf(list, type).getData() == null) return false;
            return list.getChildCount() == pinned.length;
        });

        // Bars of the first data set keyed by x label; the three outlet names come from the
        // server's data.
        Map<String, Float> sales = bars(chartOf(list, ReportType.TotalSales_ByOutlet_BarChart), 0);
        assertEquals(new HashSet<>(Arrays.asList("Main Street", "Harbour Mall", "Airport Kiosk")), sales.keySet());
        assertTrue(sales.get("Main Street") > 0);
        // Exact staff counts for two outlets, compared as boxed floats.
        assertEquals(Float.valueOf(4), bars(chartOf(list, ReportType.Attendance_ByStaffCount_BarChart), 0).get("Main Street"));
        assertEquals(Float.valueOf(2), bars(chartOf(list, ReportType.Attendance_ByStaffCount_BarChart), 0).get("Airport Kiosk"));
        assertTrue(bars(chartOf(list, ReportType.TotalSales_BySalesPerson_BarChart), 0).get("Aina") > 0);
        assertTrue(bars(chartOf(list, ReportType.Transfer_ByPendingTransferBarChart), 0).get("Transfer Out") > 0);
        assertTrue(((LineChart) chartOf(list, ReportType.TotalSales_ByDuration_LineChart)).getData().getDataSetByIndex(0).getEntryCount() > 0);
        // Pie slices carry their client type as the entry label, collected into a set before
        // checking two of them.
        PieChart pie = (PieChart) chartOf(list, ReportType.TotalSales_ByClientType_PieChart);
        Set<String> clientTypes = new HashSet<>();
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++)
            clientTypes.add(pie.getData().getDataSet().getEntryForIndex(i).getLabel());
        assertTrue(clientTypes.contains("Walk-in") && clientTypes.contains("Corporate"));
    }

    @Test
    public void showsTheEmptyTextWhenNothingIsPinned() throws Exception {
        signIn("trainee");

        HomeActivity home = open("trainee");
        TextView empty = home.findViewById(R.id.empty_view);
        // Waits until the empty view is visible, then checks that it shows the
        // cell_dashboard_emptyBroken string.
        ScreensTestSupport.await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(home.getString(R.string.cell_dashboard_emptyBroken), empty.getText().toString());
    }

    @Test
    public void drawerSwitchesAddsAndLogsOutAccountsBackToSignIn() throws Exception {
        signIn("supervisor");
        // Each call makes its account current, so the second one is current when the screen opens.
        signIn("manager");

        // Switch: the header opens the account list, an account there becomes the current one.
        HomeActivity home = open("manager");
        NavigationView drawer = home.findViewById(R.id.main_navigationview_id);
        // Clicking the header turns the drawer menu into the account list, which the loop then
        // searches by title.
        drawer.getHeaderView(0).performClick();
        Menu accounts = drawer.getMenu();
        for (int i = 0; i < accounts.size(); i++)
            if ("supervisor".equals(accounts.getItem(i).getTitle().toString()))
                home.onNavigationItemSelected(accounts.getItem(i));
        assertEquals("supervisor", SessionManager.getInstance().getCurrentUser().getUsername());
        // After a switch, the sign-in screen starts with no previous_user extra.
        assertSignInStarted(home, null);

        // Add account: no current user, sign-in remembers the account it came from.
        home = open("manager");
        drawer = home.findViewById(R.id.main_navigationview_id);
        drawer.getHeaderView(0).performClick();
        // The add-account item clears the current user, and the sign-in screen is told which
        // account it came from.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.vAddAccount));
        assertNull(SessionManager.getInstance().getCurrentUser());
        assertSignInStarted(home, "manager");

        // Log out: after confirming, the account is gone and the remaining one is current.
        home = open("manager");
        drawer = home.findViewById(R.id.main_navigationview_id);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.vLogoutIcon));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal finishes after the confirmation, so the test waits until the account can no
        // longer be found before checking which account is current.
        ScreensTestSupport.await(() -> SessionManager.getInstance().findUser("manager") == null);
        assertEquals("supervisor", SessionManager.getInstance().getCurrentUser().getUsername());
        assertSignInStarted(home, null);
    }

    @Test
    public void drawerStillShowsTheAccountListAfterARecreation() throws Exception {
        signIn("manager");
        ActivityController<HomeActivity> controller = start("manager");
        ((NavigationView) controller.get().findViewById(R.id.main_navigationview_id)).getHeaderView(0).performClick();

        // The header click showed the account list; after recreation the menu must still be that
        // list, having the add-account item and no dashboard item.
        NavigationView drawer = controller.recreate().get().findViewById(R.id.main_navigationview_id);
        assertNotNull(drawer.getMenu().findItem(R.id.vAddAccount));
        assertNull(drawer.getMenu().findItem(R.id.vDashboardIcon));
    }

    @Test
    public void aCardLoadedForAnotherRowShowsOnlyThatRowsChart() throws Exception {
        UserAccount manager = signIn("manager");
        pin(manager, "a", ReportType.TotalSales_ByOutlet_BarChart);
        pin(manager, "b", ReportType.Transfer_ByPendingTransferBarChart);
        List<Runnable> io = new ArrayList<>();
        // Background tasks are collected in a list instead of running, so the test decides which
        // one runs when.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));
        try {
            RecyclerView list = open("manager").findViewById(R.id.my_recycler_view);
            while (!io.isEmpty()) run(io, 0);
            // A card taken for row 0 is bound to row 1 while row 0's chart is still on its way.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            // Tasks are run out of queue order so a task left from row 0 ends after row 1's; the
            // card must then show row 1's title and transfer chart.
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(0));
            adapter.bindViewHolder(card, 0);
            run(io, 0);
            adapter.bindViewHolder(card, 1);
            run(io, 1);
            run(io, 1);
            run(io, 0);

            assertEquals(ReportType.Transfer_ByPendingTransferBarChart.getName() + " · Last 3 months",
                    ((TextView) card.itemView.findViewById(R.id.vComponentName)).getText().toString());
            assertTrue(bars(card.itemView.findViewById(R.id.vBarChart), 0).containsKey("Transfer Out"));
        } finally {
            // Done in finally so the list-backed scheduler cannot leak into later tests even when
            // an assert fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void pieCardShowsMoreClientTypesThanItHasColours() throws Exception {
        StringBuilder types = new StringBuilder();
        // Builds 23 client types whose sales equal their index, used both in the summary and in
        // one outlet's details.
        for (int i = 1; i <= 23; i++)
            types.append(i > 1 ? "," : "").append("{\"ClientType\":\"Type ").append(i).append("\",\"Percentage\":1.0,\"Sales\":").append(i).append(".0}");
        String reply = "{\"timestamp\":1,\"Summary\":{\"OutletCount\":1,\"TotalSales\":[" + types
                + "]},\"Details\":[{\"OutletName\":\"Main Street\",\"TotalSales\":[" + types + "]}]}";
        MockWebServer server = new MockWebServer();
        // Every request, whatever its path, gets the same reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(reply);
            }
        });
        server.start();
        try {
            // Points the app's API and auth base URLs at the local server for this test only.
            Core.init(RuntimeEnvironment.getApplication(), server.url("/api/").toString(), server.url("/auth/").toString(), "app-id", "app-secret", false);
            pin(signIn("manager"), "pie", ReportType.TotalSales_ByClientType_PieChart);

            RecyclerView list = open("manager").findViewById(R.id.my_recycler_view);
            ScreensTestSupport.await(() -> chartOf(list, ReportType.TotalSales_ByClientType_PieChart) != null
                    && chartOf(list, ReportType.TotalSales_ByClientType_PieChart).getData() != null);

            // All 23 entries must be in the pie data.
            assertEquals(23, ((PieChart) chartOf(list, ReportType.TotalSales_ByClientType_PieChart)).getData().getDataSet().getEntryCount());
        } finally {
            server.shutdown();
        }
    }

    /** Runs the i-th waiting background task, then what it hands to the main thread. */
    private static void run(List<Runnable> tasks, int i) {
        // remove shifts later tasks down, so an index passed afterwards counts only the tasks
        // still waiting.
        tasks.remove(i).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserAccount signIn(String username) {
        // The token text comes from RetailBackend.issueToken for this username, and the account is
        // only made current here.
        UserAccount user = new UserAccount(username, 1, new Token(RetailBackend.issueToken(username), new Date()));
        SessionManager.getInstance().setCurrentUser(user);
        return user;
    }

    /** Pins a component the way a detail screen does: the last three months, all sales, all outlets. */
    private static void pin(UserAccount user, String name, ReportType type) {
        ReportRequest request = new ReportRequest();
        request.setPeriod(PeriodFilter.LAST_THREE_MONTHS);
        request.setSaleStatus(SaleStatusFilter.ALL);
        request.setItems(new ArrayList<>());
        // Blocks until the save completes, so the card exists before the screen opens.
        new ItemSaver(new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource()))
                .save(new ItemPair(new Tagged(user, name), new NamedItem(name, type.getId(), request)))
                .blockingAwait();
    }

    private static HomeActivity open(String username) {
        return start(username).get();
    }

    private static ActivityController<HomeActivity> start(String username) {
        // The extra.un extra names the account the screen opens for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("extra.un", username);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** The chart of the card titled with the report's name and period. */
    private static Chart<?> chartOf(RecyclerView list, ReportType type) {
        // Only cards laid out as children are searched; the first of the bar, line and pie views
        // found is returned, or null if no card has the title yet, which the await loops rely on.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.vComponentName)).getText().toString().equals(type.getName() + " · Last 3 months"))
                for (int id : new int[]{R.id.vBarChart, R.id.vLineChart, R.id.vPieChart})
                    if (card.findViewById(id) != null)
                        return (Chart<?>) card.findViewById(id);
        }
        return null;
    }

    /** The bars of one data set by their x label. */
    private static Map<String, Float> bars(Chart<?> chart, int dataSet) {
        BarChart bars = (BarChart) chart;
        Map<String, Float> values = new HashMap<>();
        // Each bar's key comes from the x-axis formatter at its index, so two bars with the same
        // label would keep only the later value.
        for (int i = 0; i < bars.getData().getDataSetByIndex(dataSet).getEntryCount(); i++)
            values.put(bars.getXAxis().getValueFormatter().getFormattedValue(i), bars.getData().getDataSetByIndex(dataSet).getEntryForIndex(i).getY());
        return values;
    }

    private static void assertSignInStarted(HomeActivity home, String previousUser) throws InterruptedException {
        // Waits for the next started activity, then expects the sign-in screen, the given
        // previous_user extra and the dashboard finishing.
        Intent started = ScreensTestSupport.awaitStart();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(previousUser, started.getStringExtra("previous_user"));
        assertTrue(home.isFinishing());
    }
}
