/*
 * Pax and sales totals as doubles, nested under TotalSales in both OutletSales and
 * OutletSalesTotal.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

public class PaxSales {

    @SerializedName("Pax")
    private double pax;
    @SerializedName("Sales")
    private double sales;

    public double getPax() {
        return pax;
    }
    public double getSales() {
        return sales;
    }
}
