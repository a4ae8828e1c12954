/*
 * Outlet count with the SalesOrder amount object across those outlets, read from OutletCount and
 * SalesOrder. The object is null if its key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for sales order response
 */
public class SalesOrderSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("SalesOrder")
    private SalesOrder salesOrder;

    public int getOutletCount() {
        return outletCount;
    }


    public SalesOrder getSalesOrder() {
        return salesOrder;
    }

}
