/*
 * Item type sales for one outlet: the outlet name and TypeSales rows from TotalSalesItem, the
 * per-outlet form of TypeSalesSummary. The list stays null when its key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for outlet type sales response
 */
public class OutletTypeSales {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("TotalSalesItem")
    private List<TypeSales> totalSalesItem = null;

    public String getOutletName() {
        return outletName;
    }

    public List<TypeSales> getTotalSalesItem() {
        return totalSalesItem;
    }


}
