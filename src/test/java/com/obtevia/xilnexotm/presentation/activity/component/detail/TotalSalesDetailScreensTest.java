/*
 * Each test opens one sales or collection detail activity for two outlets through the
 * DetailScreens helpers, reads all shown text as one string and checks the expected pieces in
 * order with assertInOrder, which OtherDetailScreensTest reuses; chart screens also get their
 * chart found in the decor view to count data sets or entries. withoutSummary feeds a shown
 * screen's adapter a report rebuilt from its own rows with a null first argument, to check the
 * outlet rows still appear.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.find;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.open;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.texts;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.twoOutlets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.obtevia.app.presentation.adapter.component.detail.ComponentBaseAdapter;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.model.response.CampaignReport;
import com.obtevia.xilnexotm.model.response.KeywordReport;
import com.obtevia.xilnexotm.model.response.Report;
import com.obtevia.xilnexotm.model.response.SearchReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;

/**
 * The Total Sales, Total Sales Item and Total Collection detail screens against the stand-in back
 * end: yesterday's completed sales of Main Street and Harbour Mall, one screen of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalSalesDetailScreensTest {

    @Before
    public void signIn() throws Exception {
        DetailScreens.signIn();
    }

    @Test
    public void barPerOutletShowsEachOutletsSalesAndTheTotal() throws Exception {
        Activity screen = open(TotalSalesByOutletActivity.class, twoOutlets(1, 1));
        // Read once, since it is checked both in order and with contains.
        String shown = texts(screen);

        // 239.70 is the two outlets' sales, 120.00 + 119.70, followed by the outlet count.
        assertInOrder(shown, "RM 239.70", "2", "Main Street", "RM 120.00", "Harbour Mall", "RM 119.70");
        // Checked with contains rather than in order, so where this header text sits among the
        // others does not matter.
        assertTrue(shown.contains("2 outlets"));
        // One data set for the single sales series, against two on the grouped screens.
        assertEquals(1, find(screen.getWindow().getDecorView(), BarChart.class).getData().getDataSetCount());
    }

    @Test
    public void groupedBarsShowSalesAndPaxPerOutlet() throws Exception {
        Activity screen = open(TotalSalesByPaxActivity.class, twoOutlets(1, 1));
        String shown = texts(screen);

        assertInOrder(shown, "Main Street", "RM 120.00", "9.0", "Harbour Mall", "RM 119.70", "2.0");
        assertEquals(2, find(screen.getWindow().getDecorView(), BarChart.class).getData().getDataSetCount());
    }

    @Test
    public void lineShowsPeakAndOffPeakHoursOfEachOutlet() throws Exception {
        Activity screen = open(TotalSalesByDurationActivity.class, twoOutlets(1, 1));
        String shown = texts(screen);

        // Main Street sold 48.00 at 08:00, 54.00 at 19:00, nothing at 20:00 and 18.00 at 21:00.
        assertInOrder(shown, "RM 119.70 (20:00)", "RM 18.00 (21:00)",
                "Main Street", "Peak (19:00)", "RM 54.00", "Off Peak (20:00)", "RM 0.00");
        // Four entries in the first data set, matching the four hours listed above once the
        // zero-sales 20:00 hour is counted; Main Street's peak is its largest hour, 54.00, and its
        // off-peak that zero hour.
        assertEquals(4, find(screen.getWindow().getDecorView(), LineChart.class).getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void pieShowsEachClientTypesShare() throws Exception {
        Activity screen = open(TotalSalesByClientTypeActivity.class, twoOutlets(1, 1));
        String shown = texts(screen);

        // The shares are percentages of the matching total: 221.70 = 102.00 + 119.70 is 92.49 of
        // 239.70, Main Street has 102.00 / 120.00 = 85.0 and 18.00 / 120.00 = 15.0, and all of
        // Harbour Mall's 119.70 is walk-in.
        assertInOrder(shown, "Walk-in\n(Total Sales)", "RM 221.70", "92.49",
                "Main Street", "Walk-in\n(Total Sales)", "RM 102.00", "85.0", "Member\n(Total Sales)", "RM 18.00", "15.0",
                "Harbour Mall", "Walk-in\n(Total Sales)", "RM 119.70", "100.0");
        assertEquals(2, find(screen.getWindow().getDecorView(), PieChart.class).getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void nestedListsShowTheItemsOfTheirOwnOutlet() throws Exception {
        Activity screen = open(TotalSalesItemByItemTypeActivity.class, twoOutlets(1, 1));

        // The summary adds the outlets' merchandise, 72.00 + 119.70 = 191.70 and 4 + 3 = 7, while
        // each outlet's nested list shows only its own item types.
        assertInOrder(texts(screen), "Merchandise", "RM 191.70", "7",
                "Main Street", "Merchandise", "RM 72.00", "4", "Food", "RM 48.00", "4",
                "Harbour Mall", "Merchandise", "RM 119.70", "3");
    }

    @Test
    public void anEmptyItemReportShowsNoResults() throws Exception {
        // These arguments lead to an empty item report, so the screen is expected to show its
        // error-retry view with the no-results text instead of rows.
        Activity screen = open(TotalSalesItemByItemTypeActivity.class, twoOutlets(400, 400));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.vErrorRetryView).getVisibility());
        assertTrue(texts(screen).contains(screen.getString(R.string.no_results_found)));
    }

    @Test
    public void listWithoutChartShowsSalesPersons() throws Exception {
        Activity screen = open(TotalSalesBySalesPersonActivity.class, twoOutlets(1, 1));
        String shown = texts(screen);

        assertInOrder(shown, "Farah", "RM 119.70", "Daniel", "RM 54.00", "Ben", "RM 48.00", "Aina", "RM 18.00");
        assertNull(find(screen.getWindow().getDecorView(), BarChart.class));
    }

    @Test
    public void occurrenceDayAsksForTheSameWeekdayOfFourWeeks() throws Exception {
        Activity screen = open(TotalSalesByOccurrenceDayActivity.class, twoOutlets(1, 1));
        // Yesterday by the device clock; rows are expected for it and the same weekday one, two
        // and three weeks back, though only two dates are checked for Harbour Mall.
        LocalDate day = LocalDate.now().minusDays(1);

        assertInOrder(texts(screen), screen.getString(R.string.date_range_summary),
                "Main Street", day.toString(), "RM 120.00", day.minusWeeks(1).toString(), "RM 16.80",
                day.minusWeeks(2).toString(), "RM 36.00", day.minusWeeks(3).toString(), "RM 29.40",
                "Harbour Mall", day.toString(), "RM 119.70", day.minusWeeks(1).toString(), "RM 79.80");
    }

    @Test
    public void reportsWithoutSummaryStillShowTheirOutletsAfterOneWithIt() throws Exception {
        // Each screen is paired with the report class its adapter is fed here, built with a null
        // first argument and the rows the screen already shows.
        assertInOrder(withoutSummary(open(TotalSalesByDurationActivity.class, twoOutlets(1, 1)), rows -> new CampaignReport(null, rows)),
                "Main Street", "Peak (19:00)", "Harbour Mall");
        assertInOrder(withoutSummary(open(TotalSalesByOccurrenceDayActivity.class, twoOutlets(1, 1)), rows -> new AdGroupReport(null, rows)),
                "Main Street", "RM 120.00", "Harbour Mall");
        assertInOrder(withoutSummary(open(TotalSalesByClientTypeActivity.class, twoOutlets(1, 1)), rows -> new SearchReport(null, rows)),
                "Main Street", "RM 102.00", "Harbour Mall");
        assertInOrder(withoutSummary(open(TotalCollectionByMethodActivity.class, twoOutlets(1, 1)), rows -> new KeywordReport(null, rows)),
                "Main Street", "Voucher", "RM 54.00", "Harbour Mall", "Card", "RM 119.70");
    }

    /** Hands the shown screen's adapter its outlet rows again, now without a summary, and lays them out. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String withoutSummary(Activity screen, Function<List, Report> report) {
        ComponentBaseAdapter adapter = (ComponentBaseAdapter) ((RecyclerView) screen.findViewById(R.id.vRecyclerViewContent)).getAdapter();
        // The current result's detail rows are reused, so the outlets stay the same and only the
        // first report argument becomes null.
        adapter.setResult(report.apply(adapter.getResult().getDetails()));
        return texts(screen);
    }

    /** Each part is shown, after the one before it. */
    static void assertInOrder(String shown, String... parts) {
        int from = 0;
        for (String part : parts) {
            // indexOf gives -1 when the part does not occur from position from onwards, which
            // fails with the whole text for context.
            int at = shown.indexOf(part, from);
            assertTrue("expected \"" + part + "\" after position " + from + " in:\n" + shown, at >= 0);
            // The next search starts after this match, so a repeated part, such as the walk-in
            // label shown three times, needs a fresh occurrence each time, and an empty part
            // matches where it stands.
            from = at + part.length();
        }
    }
}
