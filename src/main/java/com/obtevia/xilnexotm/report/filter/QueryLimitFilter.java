/*
 * Defines selectable record-count limits, each with a numeric id and a display text, plus one
 * FilterSelection that offers all of them with ALL_RECORDS as the default. A SparseArray built
 * when the enum loads resolves ids back to constants and rejects repeated ids.
 */
package com.obtevia.xilnexotm.report.filter;

import android.util.SparseArray;

import com.obtevia.xilnexotm.report.Option;

public enum QueryLimitFilter implements Option {
    /**
     * For each TOP_ constant the id equals the count in its display text; ALL_RECORDS uses 0.
     */
    ALL_RECORDS(0, "All records"),
    TOP_10(10, "Top 10"),
    TOP_20(20, "Top 20"),
    TOP_50(50, "Top 50"),
    TOP_100(100, "Top 100");

    public static final String DISPLAY_NAME = "QueryLimit";
    public static final String FILTER_GROUP_ID = "QUERY_LIMIT";

    public static final String DESCRIPTION = null;
    /**
     * values() supplies all five constants in declaration order, so any new constant joins this
     * selection automatically.
     */
    public static final FilterSelection<QueryLimitFilter> ALL_SELECTIONS =
            new FilterSelection<QueryLimitFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    QueryLimitFilter.values(),
                    ALL_RECORDS
            );

    private static final SparseArray<QueryLimitFilter> _QUERY_LIMIT_MAP = new SparseArray<QueryLimitFilter>();


    static {
        // A repeated id throws while the class initializes, so the enum fails to load.
        for (QueryLimitFilter filter : values()) {
            if (_QUERY_LIMIT_MAP.indexOfKey(filter.getId()) >= 0) {
                throw new IllegalStateException("Duplicate keys '" + filter.getId() + "'");
            }
            _QUERY_LIMIT_MAP.put(filter.getId(), filter);
        }
    }

    private String displayText;
    private int id;

    QueryLimitFilter(int id, String displayText) {
        this.id = id;
        this.displayText = displayText;
    }

    /**
     * Utility function to get enum with the specified  id
     *
     * @param id filter id
     * @return QueryLimitFilter for the id, or null if there is none
     */
    public static QueryLimitFilter getEnum(int id) {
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

    public static QueryLimitFilter getEnum(int id, QueryLimitFilter defEnum) {
        // Returns defEnum, which the one-argument form passes as null, when no constant has the
        // id.
        return _QUERY_LIMIT_MAP.get(id, defEnum);
    }
}
