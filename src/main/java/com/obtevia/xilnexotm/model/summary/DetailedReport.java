/*
 * Breakdown of sales per salesperson. The Details object wraps a TotalSales array, so callers go
 * through getDetails().getTotalSales() and then read each SalesEntry's name and amount.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data Model for sales breakdown per sales person
 */
public class DetailedReport {


    /**
     * Wrapper that matches the Details object; its only content is the TotalSales array of
     * SalesEntry rows.
     */
    public class SalesList{
        @SerializedName("TotalSales")
        @Expose
        private List<SalesEntry> totalSales;

        public List<SalesEntry> getTotalSales() {
            return totalSales;
        }
    }

    public class SalesEntry{
        @SerializedName("SalesPerson")
        @Expose
        private String salesPerson;
        @SerializedName("Sales")
        @Expose
        private double sales;

        public double getSales() {
            return sales;
        }

        public String getSalesPerson() {
            return salesPerson;
        }
    }

    /**
     * Read from the lowercase timestamp key, unlike the capitalised keys elsewhere; the class
     * offers no getter for it.
     */
    @SerializedName("timestamp")
    @Expose
    private int timestamp;

    @SerializedName("Details")
    @Expose
    private SalesList details;

    public SalesList getDetails() {
        return details;
    }
}
