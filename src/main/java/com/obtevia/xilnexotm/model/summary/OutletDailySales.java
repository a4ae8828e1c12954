/*
 * Daily sales for one named outlet. Gson fills the name and turns each TotalSales array item into
 * a DailySale holding a date string and an amount.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel class for daily sales of a single outlet
 */
public class OutletDailySales {

    /**
     * A separate type from DailySalesSummary.DailySale even though the JSON keys match, so rows of
     * the two types cannot share one typed list.
     */
    public class DailySale {
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("Sales")
        @Expose
        private double sales;

        public String getDate() {
            return date;
        }

        public double getSales() {
            return sales;
        }
    }

    @SerializedName("OutletName")
    @Expose
    private String outletName;
    /**
     * Null when TotalSales is missing, because no default list is set.
     */
    @SerializedName("TotalSales")
    @Expose
    private List<DailySale> totalSales;

    public String getOutletName() {
        return outletName;
    }

    public List<DailySale> getTotalSales() {
        return totalSales;
    }
}
