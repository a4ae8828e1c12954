/*
 * One outlet's name and its SalesAverage figures, read from OutletName and AverageAmountPerSales.
 * It mirrors AverageSalesSummary but names an outlet in place of an outlet count.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * datamodel class for response of average sales summary
 */
public class OutletAverageSales {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("AverageAmountPerSales")
    private SalesAverage averageAmountPerSales;

    public SalesAverage getAverageAmountPerSales() {
        return averageAmountPerSales;
    }

    public String getOutletName() {
        return outletName;
    }
}
