package com.obtevia.xilnexotm.model.summary;

import b.c.c.v.c_2;

/**
 * Read-only pair of an outlet count and a sales total; it has no setters.
 */
public class OutletTotals {
    @c_2("OutletCount")
    private int outletCount;

    @c_2("TotalSales")
    private double totalSales;

    public int getOutletCount() {
        return outletCount;
    }

    public double getTotalSales() {
        return totalSales;
    }
}
