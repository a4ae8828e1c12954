package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for void sales amount summary response
 */
public class VoidAmountSummary {
    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("VoidSalesItem")
    private VoidSales voidSalesItem;


    public int getOutletCount() {
        return outletCount;
    }


    /**
     * Null when "VoidSalesItem" is missing; the amount and quantity are both doubles.
     */
    public VoidSales getVoidSalesItem() {
        return voidSalesItem;
    }

}
