/*
 * One outlet's name and its SalesTarget figures, read from OutletName and SalesTarget. It is the
 * per-outlet form of SalesTargetSummary.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for sales target response
 */
public class OutletSalesTarget {
    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("SalesTarget")
    private SalesTarget salesTarget;

    public String getOutletName() {
        return outletName;
    }

    public SalesTarget getSalesTarget() {
        return salesTarget;
    }
}
