/*
 * Outlet name with a VoidSales amount and quantity read from VoidSalesItem. OutletVoidSales uses
 * the same key but maps it to VoidItems, which is a count.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for void sales amount
 */
public class OutletVoidAmount {
    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("VoidSalesItem")
    private VoidSales voidSalesItem;

    public String getOutletName() {
        return outletName;
    }

    public VoidSales getVoidSalesItem() {
        return voidSalesItem;
    }



}
