/*
 * Holds the single SalesOrderAmount double, nested in both SalesOrderSummary and OutletSalesOrder.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for sales order response
 */
public class SalesOrder {
    @SerializedName("SalesOrderAmount")
    private double salesOrderAmount;

    public double getSalesOrderAmount() {
        return salesOrderAmount;
    }
}
