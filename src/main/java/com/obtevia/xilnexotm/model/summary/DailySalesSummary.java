/*
 * Sales per date summed over a number of outlets. Gson reads OutletCount and a TotalSales array,
 * and turns each array item into a DailySale.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for daily sales summary response
 */
public class DailySalesSummary {

    /**
     * Non-static inner class for one TotalSales entry. The date stays the string the server sent
     * and is never parsed here.
     */
    public class DailySale {
        @SerializedName("Sales")
        @Expose
        private double sales;

        @SerializedName("Date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }

        public double getSales() {
            return sales;
        }
    }

    @SerializedName("OutletCount")
    @Expose
    private int outletCount;

    /**
     * Stays null when the TotalSales key is missing, so callers must check it before iterating.
     */
    @SerializedName("TotalSales")
    @Expose
    private List<DailySale> totalSales = null;

    public int getOutletCount() {
        return outletCount;
    }

    public List<DailySale> getTotalSales() {
        return totalSales;
    }
}
