/*
 * Sales by time of day across several outlets. It holds OutletCount plus a TotalSales array of
 * TimedSale rows, each a time string and an amount.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for timed sales summary response
 */
public class TimedSalesSummary {

   /**
    * Inner class, separate from OutletTimedSales.TimedSale even though the keys match.
    */
   public class  TimedSale{
       @SerializedName("Sales")
       @Expose
       private double sales;

       @SerializedName("Time")
       @Expose
       private String time;

       public double getSales() {
           return sales;
       }

       public String getTime() {
           return time;
       }
   }
    /**
     * Declared double, unlike the int outlet counts of the other summaries, so a whole count of
     * three comes back as 3.0.
     */
    @SerializedName("OutletCount")
    @Expose
    private double outletCount;

    @SerializedName("TotalSales")
    @Expose
    private List<TimedSale> totalSales;

    public double getOutletCount() {
        return outletCount;
    }

    public List<TimedSale> getTotalSales() {
        return totalSales;
    }
}
