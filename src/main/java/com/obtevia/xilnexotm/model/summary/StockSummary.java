/*
 * Stock balance across a count of outlets, read from OutletCount and StockBalance. The per-outlet
 * form of this class is OutletStock.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for stock summary
 */
public class StockSummary {

    @SerializedName("OutletCount")
    private int outletCount;

    @SerializedName("StockBalance")
    private double stockBalance;

    public int getOutletCount() {
        return outletCount;
    }


    public double getStockBalance() {
        return stockBalance;
    }

}
