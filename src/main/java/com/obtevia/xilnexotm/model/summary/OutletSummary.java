/*
 * Gson model for one outlet's name and total sales, read from the OutletName and TotalSales keys;
 * a missing TotalSales leaves 0.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

public class OutletSummary {
    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("TotalSales")
    private double totalSales;

    public String getOutletName() {
        return outletName;
    }

    public double getTotalSales() {
        return totalSales;
    }
}
