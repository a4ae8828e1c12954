/*
 * Outlet count with ClientSales rows from TotalSales, each row a client type, percentage and
 * amount. The list keeps its null initializer when TotalSales is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data model for sales breakdown response
 */
public class SalesBreakdownSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("TotalSales")
    private List<ClientSales> totalSales = null;



    public int getOutletCount() {
        return outletCount;
    }


    public List<ClientSales> getTotalSales() {
        return totalSales;
    }

}
