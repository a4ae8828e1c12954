/*
 * Outlet count with a VoidItems count read from VoidSalesItem. That same key maps to VoidSales
 * amounts in other classes, so the class chosen decides how the key is read.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for void sales summary response
 */
public class VoidSalesSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("VoidSalesItem")
    private VoidItems voidSalesItem;


    public int getOutletCount() {
        return outletCount;
    }


    public VoidItems getVoidSalesItem() {
        return voidSalesItem;
    }

}
