package com.obtevia.xilnexotm.model.summary;

import b.c.c.v.c_2;

/**
 * Holds one outlet's name and sales total; it has no setters.
 */
public class OutletSummary {
    @c_2("OutletName")
    private String outletName;

    @c_2("TotalSales")
    private double totalSales;

    public String getOutletName() {
        return outletName;
    }

    public double getTotalSales() {
        return totalSales;
    }
}
