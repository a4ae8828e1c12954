/*
 * Gson model for an outlet count and a total sales figure, each left at 0 when its key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

public class OutletTotals {
    @SerializedName("OutletCount")
    private int outletCount;

    @SerializedName("TotalSales")
    private double totalSales;

    public int getOutletCount() {
        return outletCount;
    }

    public double getTotalSales() {
        return totalSales;
    }
}
