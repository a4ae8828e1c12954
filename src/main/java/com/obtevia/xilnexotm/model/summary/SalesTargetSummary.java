/*
 * Outlet count plus the SalesTarget figures for those outlets, read from OutletCount and
 * SalesTarget. The per-outlet form of this class is OutletSalesTarget.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for sales target summary response
 */
public class SalesTargetSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("SalesTarget")
    private SalesTarget salesTarget;

    public int getOutletCount() {
        return outletCount;
    }


    public SalesTarget getSalesTarget() {
        return salesTarget;
    }

}
