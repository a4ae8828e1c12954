/*
 * One outlet's stock balance as a double, read together with the outlet name from OutletName and
 * StockBalance. A missing balance reads as 0.0.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for outlet stock details
 */
public class OutletStock {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("StockBalance")
    private double stockBalance;

    public String getOutletName() {
        return outletName;
    }


    public double getStockBalance() {
        return stockBalance;
    }

}
