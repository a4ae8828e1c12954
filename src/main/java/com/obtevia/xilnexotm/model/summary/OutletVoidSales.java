/*
 * Outlet name with a VoidItems count read from VoidSalesItem. The same key maps to VoidSales
 * amounts in OutletVoidAmount, so pick the class that matches the response.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for void sales response
 */
public class OutletVoidSales {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("VoidSalesItem")
    private VoidItems voidSalesItem;

    public String getOutletName() {
        return outletName;
    }
    public VoidItems getVoidSalesItem() {
        return voidSalesItem;
    }

}
