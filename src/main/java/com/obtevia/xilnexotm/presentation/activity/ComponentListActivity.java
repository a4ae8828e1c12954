/*
 * Shows the report components, grouped, in an expandable list and opens the detail screen for the
 * one the user taps. onCreate builds a ComponentListAdapter from the groups held by the
 * ReportComponentRegistry singleton and attaches two listeners. A child tap reads the child's id,
 * maps it to a ReportType and starts the matching detail activity. A group expand collapses the
 * group that was expanded before, and expandedGroup is the only state carried between those calls.
 * The action bar's up button finishes the activity.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.report.ReportComponentRegistry;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AttendanceByNoOfStaffsActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AverageSalesByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AverageSalesByQuantityActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.SalesOrderByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.SalesTargetByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.StockBalanceByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalCollectionByMethodActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByClientTypeActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByDurationActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByOccurrenceDayActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByPaxActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesBySalesPersonActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemBrandActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemCategoryActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemTypeActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TransferByPendingTransferActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.VoidSalesItemByItemCountActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.VoidSalesItemByOutletActivity;
import com.obtevia.xilnexotm.ui.view.ComponentListAdapter;

public class ComponentListActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it must not be used before that call.
     */
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * -1 means no group has been expanded yet, and while it holds that value the expand listener
     * collapses nothing.
     */
    int expandedGroup = -1;
    private ComponentListAdapter componentAdapter;
    private ReportType selectedComponentType;

    /**
     * Resolves the tag with ReportType.get and starts the detail activity for that type, passing
     * null as the second argument to each entry method. A type with no case here falls out of the
     * switch and nothing opens. If ReportType.get returned null, switching on it would throw
     * NullPointerException.
     */
    private void openComponentDetail(String tag) {
        selectedComponentType = ReportType.get(tag);

        switch (selectedComponentType) {

            case SalesTarget_ByOutlet_BarChart:
                SalesTargetByOutletActivity.start(this, null);
                break;
            
            case TotalSales_ByOutlet_BarChart:
                TotalSalesByOutletActivity.start(this, null);
                break;
            case TotalSales_ByDuration_LineChart:
                TotalSalesByDurationActivity.start(this, null);
                break;
            // Some detail screens are entered through launch rather than start; each line calls
            // the entry method that class provides.
            case TotalSales_BySalesPerson_BarChart:
                TotalSalesBySalesPersonActivity.launch(this, null);
                break;
            case TotalSales_ByOccurrenceDay_BarChart:
                TotalSalesByOccurrenceDayActivity.start(this, null);
                break;
            case TotalSales_ByClientType_PieChart:
                TotalSalesByClientTypeActivity.start(this, null);
                break;
            case TotalSales_ByPax_BarChart:
                TotalSalesByPaxActivity.launch(this, null);
                break;
            case TotalSalesItem_ByItemType_BarChart:
                TotalSalesItemByItemTypeActivity.start(this, null);
                break;
            case TotalSalesItem_ByItemBrand_BarChart:
                TotalSalesItemByItemBrandActivity.launch(this, null);
                break;
            case TotalSalesItem_ByItemCategory_BarChart:
                TotalSalesItemByItemCategoryActivity.start(this, null);
                break;
            case TotalCollection_ByMethod_BarChart:
                TotalCollectionByMethodActivity.start(this, null);
                break;
            case Average_ByOutlet_BarChart:
                AverageSalesByOutletActivity.start(this, null);
                break;
            case Average_ByQuantity_BarChart:
                AverageSalesByQuantityActivity.start(this, null);
                break;
            case Transfer_ByPendingTransferBarChart:
                TransferByPendingTransferActivity.start(this, null);
                break;
            case VoidSalesItem_ByOutlet_BarChart:
                VoidSalesItemByOutletActivity.start(this, null);
                break;
            case VoidSalesItem_ByItemCount_BarChart:
                VoidSalesItemByItemCountActivity.start(this, null);
                break;
            case StockBalance_ByOutlet_BarChart:
                StockBalanceByOutletActivity.start(this, null);
                break;
            case Attendance_ByStaffCount_BarChart:
                AttendanceByNoOfStaffsActivity.start(this, null);
                break;


            case SalesOrder_ByOutlet_BarChart:
                SalesOrderByOutletActivity.start(this, null);
                break;
        }

    }

    /**
     * Passes no extras, because the list is built entirely from the registry in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ComponentListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_componentlist);
        ButterKnife.bind(this);

        // This relies on the activity's theme supplying an action bar; without one,
        // getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.components_select));

        // The adapter is kept in a field because the child click listener asks it for the tapped
        // child.
        componentAdapter = new ComponentListAdapter(this, ReportComponentRegistry.getInstance().getGroups());
        expandableListView.setAdapter(componentAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView
                .OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // The child's getId value is the tag that openComponentDetail turns into a
                // ReportType. Returning true marks the click as handled.
                openComponentDetail(componentAdapter.getChild(groupPosition, childPosition).getId());
                return true;
            }
        });

        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView
                .OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // For example, with group 2 open and group 4 expanded, expandedGroup is 2, so
                // group 2 is collapsed and expandedGroup becomes 4. Expanding while the value is
                // -1, or re-expanding the same group, collapses nothing. A group the user
                // collapsed by hand stays recorded, so the next expansion calls collapseGroup on a
                // group that is already collapsed.
                if (expandedGroup >= 0 && expandedGroup != groupPosition) {
                    expandableListView.collapseGroup(expandedGroup);
                }

                expandedGroup = groupPosition;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled in onCreate. Finishing returns to whichever
        // screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
