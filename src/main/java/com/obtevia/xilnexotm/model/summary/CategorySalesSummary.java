/*
 * Outlet count and a list of CategorySales rows, read from OutletCount and TotalSalesItem. The
 * count is an Integer, so unlike the int counts in the other summaries it is null rather than 0
 * when the key is missing.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel class for category sales summary response
 */
public class CategorySalesSummary {

    @SerializedName("OutletCount")
    private Integer outletCount;
    @SerializedName("TotalSalesItem")
    private List<CategorySales> totalSalesItem;

    public Integer getOutletCount() {
        return outletCount;
    }

    public List<CategorySales> getTotalSalesItem() {
        return totalSalesItem;
    }
}
