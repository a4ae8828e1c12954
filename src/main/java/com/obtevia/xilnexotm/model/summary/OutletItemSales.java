/*
 * Item sales for one outlet: the outlet name plus the BrandSales rows from TotalSalesItem,
 * mirroring ItemSalesSummary. The list stays null when the key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * datamodel for outlet item sales details
 */
public class OutletItemSales {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("TotalSalesItem")
    private List<BrandSales> totalSalesItem = null;


    public String getOutletName() {
        return outletName;
    }


    public List<BrandSales> getTotalSalesItem() {
        return totalSalesItem;
    }


}
