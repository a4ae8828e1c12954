/*
 * Sales total, sales count and average per sale, all as the server sends them. Nothing here
 * divides, so AvgDollarPerSales is read as given and never recomputed from Sales and SalesCount.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data Model for individual average sales breakdown
 */
public class SalesAverage {

    @SerializedName("Sales")
    private double sales;
    @SerializedName("SalesCount")
    private int salesCount;
    @SerializedName("AvgDollarPerSales")
    private double avgDollarPerSales;

    public double getAvgDollarPerSales() {
        return avgDollarPerSales;
    }

    public double getSales() {
        return sales;
    }

    public int getSalesCount() {
        return salesCount;
    }
}
