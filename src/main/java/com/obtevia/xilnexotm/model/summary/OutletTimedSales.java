/*
 * Sales by time of day for one named outlet. Gson turns each item of the TotalSales array into a
 * TimedSale row holding a time string and an amount.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel class for timed sales of a single outlet
 */
public class OutletTimedSales {

    /**
     * A distinct type from TimedSalesSummary.TimedSale despite identical keys. The time string is
     * kept exactly as received.
     */
    public class TimedSale {
        @SerializedName("Time")
        @Expose
        private String time;
        @SerializedName("Sales")
        @Expose
        private double sales;

        public double getSales() {
            return sales;
        }

        public String getTime() {
            return time;
        }
    }

    @Expose
    @SerializedName("OutletName")
    private String outletName;
    @Expose
    @SerializedName("TotalSales")
    private List<TimedSale> totalSales;

    public String getOutletName() {
        return outletName;
    }

    public List<TimedSale> getTotalSales() {
        return totalSales;
    }
}
