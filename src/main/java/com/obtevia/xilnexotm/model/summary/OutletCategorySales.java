/*
 * Per-outlet form of CategorySalesSummary. It holds the outlet name from OutletName and a list of
 * CategorySales rows from TotalSalesItem, which is null when that key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel class for outlet category sales response
 */
public class OutletCategorySales {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("TotalSalesItem")
    private List<CategorySales> totalSalesItem;

    public String getOutletName() {
        return outletName;
    }

    public List<CategorySales> getTotalSalesItem() {
        return totalSalesItem;
    }
}
