/*
 * Checks that outlet lists and pinned dashboard components, written through the repository layer,
 * are read back per user from the database. Saving outlets for a user replaces that user's earlier
 * list and leaves other users' lists alone. A pinned component keeps its report type and filter
 * until it is deleted, and deleting it also removes its stored filter rows. Each step blocks on
 * the returned completable or single, so every write has finished before the reads that check it.
 */
package com.obtevia.xilnexotm.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Outlets and pinned components kept in the Room database, through the repositories the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * The two accounts differ only in username and token text; getOutlet below is queried with the
     * bare username string, so outlets are told apart by username.
     */
    private final UserAccount alice = new UserAccount("alice", 1, new Token("t-a", new Date()));
    private final UserAccount bob = new UserAccount("bob", 1, new Token("t-b", new Date()));

    /** The database is kept in a static field once built; build it again for this test's app. */
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test reads through a database instance that was built for
        // an earlier test's application.
        AppStatics.reset();
    }

    @Test
    public void savedOutletsReplaceTheUsersOldOnes() {
        OutletRepositoryImpl outlets = new OutletRepositoryImpl(new OutletDatabaseSource());
        // The first user's list is saved twice, with the other user's save in between; the second
        // save holds O2 and O3 and must drop O1 while B1 stays.
        outlets.saveOutlets(alice, Collections.singletonList(new Option("O1", "Old"))).blockingAwait();
        outlets.saveOutlets(bob, Collections.singletonList(new Option("B1", "Harbour"))).blockingAwait();
        outlets.saveOutlets(alice, Arrays.asList(new Option("O2", "Main"), new Option("O3", "Mall"))).blockingAwait();

        // Two rows come back, in the order the options were given: O2 first, then O3 with the
        // label Mall.
        List<Option> listed = outlets.listOutlets(alice).blockingGet();
        assertEquals(2, listed.size());
        assertEquals("O2", listed.get(0).getKey());
        assertEquals("Mall", listed.get(1).getLabel());
        // Takes a username string rather than an account and finds the single outlet by its key.
        assertEquals("Mall", outlets.getOutlet("alice", "O3").blockingGet().getLabel());
        // The other user's outlet survived the first user's replace.
        assertEquals("B1", outlets.listOutlets(bob).blockingGet().get(0).getKey());
    }

    @Test
    public void pinnedComponentKeepsItsFilterUntilDeleted() {
        SessionManager.getInstance().saveUser(alice);
        SessionManager.getInstance().setCurrentUser(alice);
        DashboardInstanceRepositoryImpl dashboard = new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource());
        // One filter object is shared by both saved instances; it sets period, sale status and one
        // outlet so each part can be checked after the round trip.
        ReportRequest filter = new ReportRequest();
        filter.setPeriod(PeriodFilter.LAST_MONTH);
        filter.setSaleStatus(SaleStatusFilter.OPEN);
        filter.setItems(Collections.singletonList(new Option("O2", "Main")));
        String componentId = ReportType.TotalSales_ByOutlet_BarChart.getId();
        dashboard.saveInstance(new Tagged(alice, "inst-1"), new NamedItem("inst-1", componentId, filter)).blockingAwait();
        // The second instance has the same component id but belongs to the other account, so the
        // list and delete checks can show it is untouched.
        dashboard.saveInstance(new Tagged(bob, "inst-2"), new NamedItem("inst-2", componentId, filter)).blockingAwait();

        // A Tagged with a null name asks for every instance of that account; only inst-1 comes
        // back.
        List<NamedItem> listed = dashboard.listInstances(new Tagged(alice, null)).blockingGet();
        assertEquals(1, listed.size());
        assertEquals("inst-1", listed.get(0).getName());
        // The component type is rebuilt from the stored id as the same enum constant, so
        // assertSame holds.
        assertSame(ReportType.TotalSales_ByOutlet_BarChart, listed.get(0).getComponentType());

        NamedItem restored = dashboard.getInstance(new Tagged(alice, "inst-1")).blockingGet();
        assertSame(ReportType.TotalSales_ByOutlet_BarChart, restored.getComponentType());
        assertSame(PeriodFilter.LAST_MONTH, restored.getFilterRequest().getPeriod());
        assertSame(SaleStatusFilter.OPEN, restored.getFilterRequest().getSaleStatus());
        assertEquals("O2", restored.getFilterRequest().getItems().get(0).getKey());

        // After the delete, the instance list is empty, and so are the filter rows queried
        // straight from the DAO by username and instance name.
        dashboard.deleteInstance(new Tagged(alice, "inst-1")).blockingAwait();
        assertTrue(dashboard.listInstances(new Tagged(alice, null)).blockingGet().isEmpty());
        assertTrue(AppDatabaseHolder.getInstance().instanceFilterDao()
                .findByInstanceAndUser("alice", "inst-1").blockingGet().isEmpty());
        // The other account's instance is still there.
        assertEquals(1, dashboard.listInstances(new Tagged(bob, null)).blockingGet().size());
    }
}
