/*
 * Holds an outlet count and one SalesAverage, parsed by Gson from the OutletCount and
 * AverageAmountPerSales keys. Absent keys give 0 and null, so check getAverageAmountPerSales
 * before using it.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for average sales summary response
 */
public class AverageSalesSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("AverageAmountPerSales")
    private SalesAverage averageAmountPerSales;

    public SalesAverage getAverageAmountPerSales() {
        return averageAmountPerSales;
    }


    public int getOutletCount() {
        return outletCount;
    }


}
