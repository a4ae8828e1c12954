/*
 * Each test opens one outlet detail activity for two outlets through the DetailScreens helpers,
 * flattens all it shows into one string with texts, and checks the expected labels and figures
 * appear in that order with assertInOrder from TotalSalesDetailScreensTest; chart screens also
 * have their BarChart looked up in the window's view tree to count its data sets or confirm there
 * is none.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.find;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.open;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.texts;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.DetailScreens.twoOutlets;
import static com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesDetailScreensTest.assertInOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The target, stock, sales order, void and attendance detail screens against the stand-in back
 * end, for Main Street and Harbour Mall.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherDetailScreensTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, the same sign-in step TotalSalesDetailScreensTest uses.
        DetailScreens.signIn();
    }

    @Test
    public void groupedBarsCompareActualWithTargetSales() throws Exception {
        // The expected figures tie together: 239.70 is 120.00 + 119.70, 460.00 is 260.00 + 200.00,
        // and each percentage is sales over target, e.g. 120.00 / 260.00 × 100 = 46.15 and 119.70
        // / 200.00 × 100 = 59.85.
        Activity screen = open(SalesTargetByOutletActivity.class, twoOutlets(1, 1));

        // Daily targets: Main Street 260.00, Harbour Mall 200.00.
        assertInOrder(texts(screen), "RM 239.70", "RM 460.00", "2",
                "Main Street", "RM 120.00", "RM 260.00", "46.15",
                "Harbour Mall", "RM 119.70", "RM 200.00", "59.85");
        // Two data sets because the bars are grouped, one series each for actual and target.
        assertEquals(2, find(screen.getWindow().getDecorView(), BarChart.class).getData().getDataSetCount());
    }

    @Test
    public void averageSalesPairEachAmountWithItsLabelInSummaryAndRows() throws Exception {
        Activity screen = open(AverageSalesByOutletActivity.class, twoOutlets(1, 1));

        // Each label and its amount form one text joined by a newline; the average is sales over
        // count, 239.70 / 4 = 59.925 shown as 59.93, and Main Street's is 120.00 / 3 = 40.00.
        assertInOrder(texts(screen), "Average Dollar Per Sales\nRM 59.93", "Total Sales Count\n4", "Total Sales\nRM 239.70",
                "Main Street", "Average Sales\nRM 40.00", "Sales Count\n3", "Total Sales\nRM 120.00");
    }

    @Test
    public void stockBalanceOfEachOutlet() throws Exception {
        Activity screen = open(StockBalanceByOutletActivity.class, twoOutlets(1, 1));

        // The total is the sum of the rows, 32,889.79 + 23,870.90 = 56,760.69, followed by the
        // outlet count.
        assertInOrder(texts(screen), "RM 56,760.69", "2",
                "Main Street", "RM 32,889.79", "Harbour Mall", "RM 23,870.90");
    }

    @Test
    public void salesOrderHeaderCountsTheChosenOutlets() throws Exception {
        Activity screen = open(SalesOrderByOutletActivity.class, twoOutlets(1, 1));

        // Only Harbour Mall has an order on that day; the header still names the two chosen outlets.
        assertInOrder(texts(screen), "2 outlets", "Harbour Mall", "Total Sales Order\nRM 787.24");
    }

    @Test
    public void voidsShowAmountAndQuantityOfEachOutlet() throws Exception {
        Activity screen = open(VoidSalesItemByOutletActivity.class, twoOutlets(2, 1));

        // The header sums the rows: quantity 1.0 + 3.0 = 4.0 and amount 6.50 + 19.50 = 26.00.
        assertInOrder(texts(screen), "4.0", "Voided Amount\nRM 26.00", "2",
                "Main Street", "RM 6.50", "1.0", "Harbour Mall", "RM 19.50", "3.0");
        assertEquals(2, find(screen.getWindow().getDecorView(), BarChart.class).getData().getDataSetCount());
    }

    @Test
    public void attendanceListsStaffWithoutAChart() throws Exception {
        Activity screen = open(AttendanceByNoOfStaffsActivity.class, twoOutlets(1, 1));

        // The header totals are row sums, 4 + 3 = 7 staff and 3 + 3 = 6 clocked in, so each outlet
        // row gives its staff count before its clocked-in count.
        assertInOrder(texts(screen), "Total Number of Staffs", "7", "Clocked-in Staffs", "6", "Number of Outlets", "2",
                "Main Street", "4", "3", "Harbour Mall", "3", "3");
        // find gives null when no BarChart is in the view tree.
        assertNull(find(screen.getWindow().getDecorView(), BarChart.class));
    }
}
