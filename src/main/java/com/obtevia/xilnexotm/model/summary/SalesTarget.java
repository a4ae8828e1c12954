/*
 * Actual sales, target sales and their ratio, read as sent from TotalSales, TargetSales and
 * SalesPerTarget. The ratio is never computed from the other two here.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for sales target details
 */
public class SalesTarget {

    @SerializedName("TotalSales")
    private double totalSales;
    @SerializedName("TargetSales")
    private double targetSales;
    @SerializedName("SalesPerTarget")
    private double salesPerTarget;

    public double getSalesPerTarget() {
        return salesPerTarget;
    }

    public double getTargetSales() {
        return targetSales;
    }
    public double getTotalSales() {
        return totalSales;
    }
}
