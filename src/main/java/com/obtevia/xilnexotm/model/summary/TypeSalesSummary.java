/*
 * Outlet count with TypeSales rows, read from OutletCount and TotalSalesItem. The list keeps its
 * null initializer when the key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for type sales summary response
 */
public class TypeSalesSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("TotalSalesItem")
    private List<TypeSales> totalSalesItem = null;

    public int getOutletCount() {
        return outletCount;
    }


    public List<TypeSales> getTotalSalesItem() {
        return totalSalesItem;
    }

}
