/*
 * Defines sale status choices, each with a numeric id from 1 to 6 and a display text. One
 * FilterSelection lists all six in order and defaults to COMPLETED rather than ALL. Ids resolve
 * back to constants through a SparseArray that is filled and checked for repeats when the enum
 * loads; getDisplayText and toString both return the display text.
 */
package com.obtevia.xilnexotm.report.filter;

import android.util.SparseArray;

import com.obtevia.xilnexotm.report.Option;

public enum SaleStatusFilter implements Option {
    ALL(1, "All"),
    OPEN(2, "Open"),
    CONFIRMED(3, "Confirmed"),
    COMPLETED(4, "Completed"),
    CANCELLED(5, "Cancelled"),
    WRITE_OFF(6, "Write off");

    public static final String DISPLAY_NAME = "SalesStatus";
    public static final String FILTER_GROUP_ID = "SALE_STATUS";

    public static final String DESCRIPTION = null;
    /**
     * The constants are listed explicitly, so a new constant must be added here to be offered.
     */
    public static final FilterSelection<SaleStatusFilter> ALL_SELECTIONS =
            new FilterSelection<SaleStatusFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new SaleStatusFilter[]{
                            ALL,
                            OPEN,
                            CONFIRMED,
                            COMPLETED,
                            CANCELLED,
                            WRITE_OFF},
                    COMPLETED
            );

    private static final SparseArray<SaleStatusFilter> _SALE_STATUS_MAP = new SparseArray<SaleStatusFilter>();


    static {
        // A repeated id throws IllegalStateException during class initialization, which leaves the
        // enum unusable.
        for (SaleStatusFilter filter : values()) {
            if (_SALE_STATUS_MAP.indexOfKey(filter.getId()) >= 0) {
                throw new IllegalStateException("Duplicate keys '" + filter.getId() + "'");
            }
            _SALE_STATUS_MAP.put(filter.getId(), filter);
        }
    }

    private String displayText;
    private int id;

    SaleStatusFilter(int id, String displayText) {
        this.id = id;
        this.displayText = displayText;
    }

    /**
     * Utility function to get enum with the specified  id
     *
     * @param id filter id
     * @return SaleStatusFilter for the id, or null if there is none
     */
    public static SaleStatusFilter getEnum(int id) {
        // Delegates with a null default, so an unknown id yields null.
        return getEnum(id, null);
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getFilterGroupId() {
        return FILTER_GROUP_ID;
    }

    @Override
    public String toString() {
        return displayText;
    }

    public static SaleStatusFilter getEnum(int id, SaleStatusFilter defEnum) {
        // Falls back to defEnum for ids that have no constant, such as 0 or 7.
        return _SALE_STATUS_MAP.get(id, defEnum);
    }
}
