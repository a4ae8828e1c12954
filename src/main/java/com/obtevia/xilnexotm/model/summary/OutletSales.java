/*
 * One outlet's name with its PaxSales totals, read from OutletName and TotalSales.
 * OutletSalesTotal holds the same totals with an outlet count instead of a name.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for outlet sales response
 */
public class OutletSales {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("TotalSales")
    private PaxSales totalSales;

    public String getOutletName() {
        return outletName;
    }


    public PaxSales getTotalSales() {
        return totalSales;
    }
}
