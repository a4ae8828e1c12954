/*
 * Lists every premade report with its stored id, display name, group and filter choices. At class
 * load it indexes them in two maps: one from id to type, for restoring pinned components, and one
 * from group to its types, for listing. The static block walks values() in declaration order, so
 * each group's list keeps that order. Nothing changes either map after loading.
 */
package com.obtevia.xilnexotm.report;

import com.obtevia.xilnexotm.report.filter.FilterSelection;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The premade report components. Each has a component id (stored with pinned components), a
 * display name, its group and the filters it offers.
 */
public enum ReportType {
    /**
     * Display names repeat across groups, and several are "By Outlet", so only the id identifies a
     * type. Keep ids unique or class loading fails.
     */
    SalesTarget_ByOutlet_BarChart("salesTarget_byOutlet_barChart", "By Outlet", ReportGroup.SALES_TARGET,
            PeriodFilter.MONTHLY_UP_TO_MONTH_BEFORE_LAST, SaleStatusFilter.ALL_SELECTIONS),
    TotalSales_ByOutlet_BarChart("totalSales_byOutlet_barChart", "By Outlet", ReportGroup.TOTAL_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    TotalSales_ByDuration_LineChart("totalSales_byDuration_lineChart", "By Duration", ReportGroup.TOTAL_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    TotalSales_BySalesPerson_BarChart("totalSales_bySalesPerson_barChart", "By Sales Person", ReportGroup.TOTAL_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    /**
     * The occurrence-day report uses a four-week period choice instead of the three-month history
     * that most types share.
     */
    TotalSales_ByOccurrenceDay_BarChart("totalSales_byOccurrenceDay_barChart", "By Occurrence Day", ReportGroup.TOTAL_SALES,
            PeriodFilter.PAST_FOURS_WEEKS_OF_TODAY, SaleStatusFilter.ALL_SELECTIONS),
    TotalSales_ByClientType_PieChart("totalSales_byClientType_pieChart", "By Client Type", ReportGroup.TOTAL_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    TotalSales_ByPax_BarChart("totalSales_byPax_barChart", "By Pax", ReportGroup.TOTAL_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    /**
     * Only the three item reports add the record-limit filter; the others offer period and sales
     * status.
     */
    TotalSalesItem_ByItemType_BarChart("totalSalesItem_byItemType_barChart", "By Item Type", ReportGroup.TOTAL_SALES_ITEM,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS, QueryLimitFilter.ALL_SELECTIONS),
    TotalSalesItem_ByItemBrand_BarChart("totalSalesItem_byItemBrand_barChart", "By Item Brand", ReportGroup.TOTAL_SALES_ITEM,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS, QueryLimitFilter.ALL_SELECTIONS),
    TotalSalesItem_ByItemCategory_BarChart("totalSalesItem_byItemCategory_barChart", "By Item Category", ReportGroup.TOTAL_SALES_ITEM,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS, QueryLimitFilter.ALL_SELECTIONS),
    TotalCollection_ByMethod_BarChart("totalCollection_byMethod_barChart", "By Method", ReportGroup.TOTAL_COLLECTION,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    Average_ByOutlet_BarChart("average_byOutlet_barChart", "By Outlet", ReportGroup.AVERAGE_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    Average_ByQuantity_BarChart("average_byQuantity_barChart", "By Quantity", ReportGroup.AVERAGE_SALES,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    Transfer_ByPendingTransferBarChart("transfer_byPendingTransfer_barChart", "By Pending Transfer", ReportGroup.TRANSFER,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    VoidSalesItem_ByOutlet_BarChart("voidSalesItem_byOutlet_barChart", "By Outlet", ReportGroup.VOID_SALES_ITEM,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    VoidSalesItem_ByItemCount_BarChart("voidSalesItem_byItemCount_barChart", "By Item Count", ReportGroup.VOID_SALES_ITEM,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    StockBalance_ByOutlet_BarChart("stockBalance_byOutlet_barChart", "By Outlet", ReportGroup.STOCK_BALANCE,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    Attendance_ByStaffCount_BarChart("attendance_byStaffCount_barChart", "By No. of Staffs", ReportGroup.ATTENDANCE,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS),
    SalesOrder_ByOutlet_BarChart("salesOrder_byOutlet_barChart", "By Outlet", ReportGroup.SALES_ORDER,
            PeriodFilter.UP_TO_THREE_MONTHS_HISTORY, SaleStatusFilter.ALL_SELECTIONS);

    /**
     * Filled by the static block and never changed after it.
     */
    private static final HashMap<String, ReportType> _COMPONENT_MAP = new HashMap<String, ReportType>();
    /**
     * Holds each group's own list; get(ReportGroup) hands out copies, so callers cannot change it.
     */
    private static final HashMap<ReportGroup, List<ReportType>> _GROUP_MAP = new HashMap<ReportGroup, List<ReportType>>();

    static {
        for (ReportType type : values()) {
            // A repeated id throws here, inside class initialization, so the first use of
            // ReportType fails with an ExceptionInInitializerError. One type never silently
            // replaces another in the map.
            if (_COMPONENT_MAP.containsKey(type.getId())) {
                throw new IllegalStateException("Duplicate keys '" + type.getId() + "'");
            }
            _COMPONENT_MAP.put(type.getId(), type);
            // A group's list is created along with its first type. Groups with no type get no
            // entry, which is why get(ReportGroup) can return null.
            if (!_GROUP_MAP.containsKey(type.getComponentGroup())) {
                _GROUP_MAP.put(type.getComponentGroup(), new ArrayList<ReportType>());
            }
            _GROUP_MAP.get(type.getComponentGroup()).add(type);
        }
    }

    private final String id;
    private final String name;
    private final ReportGroup componentGroup;
    private final FilterSelection[] filters;

    /**
     * The varargs filters array is stored as passed, so each constant's filters keep the order it
     * lists them in.
     */
    ReportType(String id, String name, ReportGroup componentGroup, FilterSelection... filters) {
        this.id = id;
        this.name = name;
        this.componentGroup = componentGroup;
        this.filters = filters;
    }

    /**
     * Returns null for an unknown id or a null id.
     */
    public static ReportType get(String id) {
        // Looks up the id in the map built at class load, so ids match exactly, case included.
        return _COMPONENT_MAP.get(id);
    }

    /**
     * The group's types in declaration order, or null when the group has none.
     */
    public static List<ReportType> get(ReportGroup group) {
        List<ReportType> types = _GROUP_MAP.get(group);
        // Returns a new list on each call. For example, get(ReportGroup.TOTAL_SALES) gives a fresh
        // list of the six total-sales types from By Outlet to By Pax, and changing it leaves the
        // index intact.
        return types == null ? null : new ArrayList<ReportType>(types);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ReportGroup getComponentGroup() {
        return componentGroup;
    }

    /**
     * Returns the stored array itself, in the order given to the constructor.
     */
    public FilterSelection[] getFilters() {
        return filters;
    }

    /**
     * Every type has a dashboard card, so every type can be pinned.
     */
    public boolean isPinnable() {
        return true;
    }
}
