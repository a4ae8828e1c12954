/*
 * Drives the component catalogue, a report detail screen and the filter screen under Robolectric.
 * It checks that each report type opens a detail screen of its own without a d_id extra, and that
 * choices made in the period, sales status, record limit and outlet dialogs come back as a
 * ReportRequest in the result intent. It also checks that a pinned component's filter is written
 * to the database when saving is asked for. Background io work runs on a TestScheduler that only
 * advances in idle(), which also drains the main looper, so every click that starts loading must
 * be followed by idle() before its dialog or result is read. Three outlets are stored for the
 * signed-in user before each test, so the outlet dialog has rows to pick.
 */
package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemTypeActivity;
import com.obtevia.xilnexotm.report.ReportGroup;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;
import com.obtevia.xilnexotm.ui.dialog.CustomPeriodDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The component catalogue and the filters. */
@RunWith(RobolectricTestRunner.class)
public class ComponentFilterTest {
    /**
     * Stands in for the io scheduler, so background work waits until triggerActions is called
     * instead of running on a thread of its own.
     */
    private final TestScheduler io = new TestScheduler();
    private UserAccount user;

    @Before
    public void signIn() {
        // Installed before any screen is built, so every Rx chain subscribed on io uses the test
        // scheduler; reset() removes the handler after each test.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        user = new UserAccount("anna", 7, new Token("t-anna", null));
        SessionManager.getInstance().saveUser(user);
        SessionManager.getInstance().setCurrentUser(user);
        // Written straight through the database source with the username string; later tests rely
        // on this order, reading row 0 as OUT-1 and row 2 as OUT-3.
        new OutletDatabaseSource().saveOutlets("anna", Arrays.asList(
                new Option("OUT-1", "Main Street"), new Option("OUT-2", "Harbour"),
                new Option("OUT-3", "Airport"))).blockingAwait();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private void idle() {
        // Queued io work runs first, then the main looper, because results handed back from the
        // background are only applied to views once the looper runs.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        // Idles first, since a dialog may only appear after loading ends; if nothing new opened,
        // the dialog returned is the last one shown before.
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the row of the latest list dialog whose filter option has this id. */
    private void choose(int optionId) {
        AlertDialog dialog = dialog();
        // Rows are matched by the option's id rather than by position; they are cast to
        // report.Option, which is a different class from model.report.Option used for outlets.
        ListAdapter rows = dialog.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((com.obtevia.xilnexotm.report.Option) rows.getItem(i)).getId() == optionId) {
                // The click is followed by idle() so whatever the choice triggers has run before
                // the caller's next step.
                shadowOf(dialog).clickOnItem(i);
                idle();
                return;
            }
        }
        // Reached only when no row carries the id, and the test fails with that id named.
        fail("no option " + optionId);
    }

    private static ComponentConfigurationActivity openFilters(String instance, ReportType type, ReportRequest filter) {
        // Carries the instance name (null for an unpinned component), the component id and the
        // current filter, the extras the screen reads on start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComponentConfigurationActivity.class)
                .putExtra("extra.userDashboardInstance", instance)
                .putExtra("extra.componentId", type.getId())
                .putExtra("extra.existingFilter", filter);
        // setup() takes the screen through create, start and resume, so its views and dialogs can
        // be used at once.
        return Robolectric.buildActivity(ComponentConfigurationActivity.class, intent).setup().get();
    }

    private ReportRequest result(Activity screen) {
        // Idles first so a pending save can finish, then requires that the screen is finishing
        // with RESULT_OK; called before apply, the asserts fail.
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableExtra("extra.existingFilter");
    }

    @Test
    public void catalogueListsEveryGroupWithItsTypesAndOpensTheChosenOneUnpinned() {
        ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class).setup().get();
        ExpandableListAdapter adapter = list.expandableListView.getExpandableListAdapter();
        // One group per ReportGroup, and below, as many children in each group as ReportType.get
        // returns for it.
        assertEquals(ReportGroup.values().length, adapter.getGroupCount());

        Set<String> screens = new HashSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            ReportGroup group = (ReportGroup) adapter.getGroup(g);
            assertEquals(ReportType.get(group).size(), adapter.getChildrenCount(g));
            // The group is expanded so its children get flat positions that performItemClick can
            // use.
            list.expandableListView.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ReportType type = (ReportType) adapter.getChild(g, c);
                assertEquals(group, type.getComponentGroup());
                // Converts the group and child pair into a packed position, then into the flat
                // list position that is clicked.
                int flat = list.expandableListView.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(g, c));
                list.expandableListView.performItemClick(null, flat, 0);
                Intent started = shadowOf(list).getNextStartedActivity();
                // A null d_id extra means the detail screen is opened without a pinned instance.
                assertNull(started.getStringExtra("d_id"));
                if (type == ReportType.TotalSalesItem_ByItemType_BarChart) {
                    assertEquals(TotalSalesItemByItemTypeActivity.class.getName(), started.getComponent().getClassName());
                }
                screens.add(started.getComponent().getClassName());
            }
        }
        // One detail screen of its own for each of the report types.
        assertEquals(ReportType.values().length, screens.size());
    }

    @Test
    public void appliedFilterGoesBackToTheDetailScreenWhichReloadsWithIt() {
        // The detail screen opens with no extras; its Filter menu item starts the filter screen
        // for a result.
        TotalSalesItemByItemTypeActivity detail =
                Robolectric.buildActivity(TotalSalesItemByItemTypeActivity.class).setup().get();
        idle();
        shadowOf(detail).clickMenuItem(R.id.action_Filter);
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Built from the very intent the detail screen sent, so the filter screen gets exactly the
        // extras it was passed.
        ComponentConfigurationActivity filters =
                Robolectric.buildActivity(ComponentConfigurationActivity.class, request).setup().get();

        filters.periodContainer.performClick();
        choose(PeriodFilter.LAST_WEEK.getId());
        filters.salesStatusContainer.performClick();
        choose(SaleStatusFilter.COMPLETED.getId());
        filters.recordLimitContainer.performClick();
        choose(QueryLimitFilter.TOP_10.getId());
        filters.outletContainer.performClick();
        // Rows 0 and 2 are both ticked before OK, which should give OUT-1 and OUT-3.
        AlertDialog outlets = dialog();
        shadowOf(outlets).clickOnItem(0);
        shadowOf(outlets).clickOnItem(2);
        outlets.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        filters.applyFilter.performClick();

        // The result intent is taken, checked by result(), then handed back to the detail screen
        // with the original request intent, as onActivityResult would receive it.
        Intent data = shadowOf(filters).getResultIntent();
        result(filters);
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, data);
        idle();
        ReportRequest applied = detail.getFilter();
        // The detail screen's labels show the sale status text and the plural outlet count for two
        // outlets.
        assertEquals("Completed", ((TextView) detail.findViewById(R.id.vSalesStatusFilters)).getText().toString());
        assertEquals(detail.getResources().getQuantityString(R.plurals.numberOfOutlets, 2, 2),
                ((TextView) detail.findViewById(R.id.vOutletsFilters)).getText().toString());
        assertEquals(PeriodFilter.LAST_WEEK, applied.getPeriod());
        assertEquals(SaleStatusFilter.COMPLETED, applied.getSaleStatus());
        assertEquals(QueryLimitFilter.TOP_10, applied.getQueryLimit());
        assertEquals(2, applied.getItems().size());
        assertEquals("OUT-1", applied.getItems().get(0).getKey());
        assertEquals("OUT-3", applied.getItems().get(1).getKey());
    }

    @Test
    public void allOutletsThenOkListsEachOutletOnce() {
        ReportRequest filter = new ReportRequest();
        filter.setPeriod(PeriodFilter.LAST_MONTH);
        filter.setSaleStatus(SaleStatusFilter.ALL);
        ComponentConfigurationActivity filters = openFilters(null, ReportType.TotalSales_ByOutlet_BarChart, filter);
        filters.outletContainer.performClick();
        // The neutral button picks all outlets and OK confirms; the result must hold each of the
        // three stored outlets once, with their names one per line in stored order.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        filters.applyFilter.performClick();

        assertEquals(3, result(filters).getItems().size());
        assertEquals("Main Street\nHarbour\nAirport", filters.vOutletSelection.getText().toString());
    }

    @Test
    public void customPeriodGivesItsDates() throws Exception {
        ReportRequest filter = new ReportRequest();
        filter.setPeriod(PeriodFilter.LAST_MONTH);
        filter.setSaleStatus(SaleStatusFilter.ALL);
        ComponentConfigurationActivity filters = openFilters(null, ReportType.TotalSales_ByOutlet_BarChart, filter);

        filters.periodContainer.performClick();
        // The neutral button of the period dialog opens the custom period dialog instead of
        // picking a preset.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        CustomPeriodDialog custom = (CustomPeriodDialog) ShadowDialog.getLatestDialog();
        assertEquals(filters.getString(R.string.general_apply), custom.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ((DatePicker) custom.findViewById(R.id.vDateFrom)).updateDate(2026, 0, 5);
        ((DatePicker) custom.findViewById(R.id.vDateTo)).updateDate(2026, 1, 20);
        // The chosen dates are taken from the two pickers when the positive button is clicked.
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        filters.applyFilter.performClick();

        ReportRequest applied = result(filters);
        // Parsed with this pattern, the expected days fall at midnight in the default time zone,
        // so equality holds only if the screen also drops the time of day.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        assertEquals(ReportRequest.PeriodType.CUSTOM_PERIOD, applied.getPeriodType());
        assertEquals(day.parse("05-01-2026"), applied.getStartDate());
        assertEquals(day.parse("20-02-2026"), applied.getEndDate());
    }

    @Test
    public void savingTheFilterOfAPinnedComponentStoresIt() {
        DashboardInstanceRepositoryImpl dashboards = new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource());
        ReportRequest filter = new ReportRequest();
        filter.setPeriod(PeriodFilter.LAST_MONTH);
        filter.setSaleStatus(SaleStatusFilter.ALL);
        filter.setItems(new ArrayList<>(Arrays.asList(new Option("OUT-2", "Harbour"))));
        // Saved first, so the filter screen opened with the name pin-1 edits an existing pinned
        // component.
        dashboards.saveInstance(new Tagged(user, "pin-1"),
                new NamedItem("pin-1", ReportType.TotalSales_ByOutlet_BarChart.getId(), filter)).blockingAwait();
        ComponentConfigurationActivity filters = openFilters("pin-1", ReportType.TotalSales_ByOutlet_BarChart, filter);
        // Lets the outlet name lookup queued on io finish before the label is read.
        idle();
        // The stored outlet is looked up locally and shown by name.
        assertEquals("Harbour", filters.vOutletSelection.getText().toString().trim());

        filters.salesStatusContainer.performClick();
        choose(SaleStatusFilter.CANCELLED.getId());
        // "All outlets" keeps an empty outlet list, which the dashboard card reads as all outlets.
        filters.outletContainer.performClick();
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The negative button is pressed on the dialog that is latest after all outlets; the
        // asserts below expect an empty outlet list both in the result and in storage.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Asks for the filter to be saved to the pinned instance before it is applied.
        filters.vSaveFilter.performClick();
        filters.applyFilter.performClick();
        // The screen stays until the save has ended, so finishing cannot cut the save short.
        assertFalse(filters.isFinishing());

        // result() idles, which runs the save queued on io, and only then is the screen finishing.
        ReportRequest applied = result(filters);
        assertEquals(SaleStatusFilter.CANCELLED, applied.getSaleStatus());
        assertEquals(0, applied.getItems().size());
        // The stored filter has the new sale status and no outlets but keeps the period it had
        // before.
        NamedItem stored = dashboards.getInstance(new Tagged(user, "pin-1")).blockingGet();
        assertEquals(SaleStatusFilter.CANCELLED, stored.getFilterRequest().getSaleStatus());
        assertEquals(PeriodFilter.LAST_MONTH, stored.getFilterRequest().getPeriod());
        assertEquals(0, stored.getFilterRequest().getItems().size());
    }

    @Test
    public void cancellingTheOutletPickerKeepsTheChosenOutletsAndTheirName() {
        ReportRequest filter = new ReportRequest();
        filter.setPeriod(PeriodFilter.LAST_MONTH);
        filter.setSaleStatus(SaleStatusFilter.ALL);
        filter.setItems(new ArrayList<>(Arrays.asList(new Option("OUT-2", "Harbour"))));
        ComponentConfigurationActivity filters = openFilters(null, ReportType.TotalSales_ByOutlet_BarChart, filter);
        idle();
        filters.outletContainer.performClick();
        AlertDialog outlets = dialog();
        // Row 0 is ticked and then the picker is cancelled; the earlier choice of OUT-2 and its
        // label must stay.
        shadowOf(outlets).clickOnItem(0);
        outlets.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals("Harbour", filters.vOutletSelection.getText().toString().trim());
        filters.applyFilter.performClick();
        assertEquals("OUT-2", result(filters).getItems().get(0).getKey());
    }
}
