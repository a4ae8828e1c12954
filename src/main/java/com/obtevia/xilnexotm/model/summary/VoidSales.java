/*
 * Void amount and void quantity, both doubles, read from VoidAmount and VoidQty. OutletVoidAmount
 * and VoidAmountSummary hold this object.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for void sales response
 */
public class VoidSales {

    @SerializedName("VoidAmount")
    private double voidAmount;
    @SerializedName("VoidQty")
    private double voidQty;


    public double getVoidAmount() {
        return voidAmount;
    }


    public double getVoidQty() {
        return voidQty;
    }
}
