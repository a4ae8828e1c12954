/*
 * Outlet count with a list of BrandSales rows, read by Gson from OutletCount and TotalSalesItem.
 * The list keeps its null initializer when the key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for sales item summary response
 */
public class ItemSalesSummary {


    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("TotalSalesItem")
    private List<BrandSales> totalSalesItem = null;


    public int getOutletCount() {
        return outletCount;
    }


    public List<BrandSales> getTotalSalesItem() {
        return totalSalesItem;
    }

}
