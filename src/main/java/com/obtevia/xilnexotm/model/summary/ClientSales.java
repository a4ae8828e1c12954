/*
 * One client type's share of sales, read from ClientType, Percentage and Sales.
 * SalesBreakdownSummary and OutletSalesBreakdown hold lists of these, and missing numbers read as
 * 0.0.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for client sales details
 */
public class ClientSales {

    @SerializedName("ClientType")
    private String clientType;
    @SerializedName("Percentage")
    private double percentage;
    @SerializedName("Sales")
    private double sales;


    public String getClientType() {
        return clientType;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getSales() {
        return sales;
    }


}
