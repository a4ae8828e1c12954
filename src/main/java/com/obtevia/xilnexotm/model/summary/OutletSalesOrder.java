/*
 * Outlet name paired with a SalesOrder amount object, read from OutletName and SalesOrder. The
 * nested object is null if the SalesOrder key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for sales order response
 */
public class OutletSalesOrder {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("SalesOrder")
    private SalesOrder salesOrder;

    public String getOutletName() {
        return outletName;
    }

    public SalesOrder getSalesOrder() {
        return salesOrder;
    }
}
