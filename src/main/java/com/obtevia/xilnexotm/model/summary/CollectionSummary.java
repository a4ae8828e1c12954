/*
 * Outlet count plus a list of PaymentCollection entries, one per payment method, read from
 * OutletCount and TotalCollection. The list is null if its key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for collection summary
 */
public class CollectionSummary {


    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("TotalCollection")
    private List<PaymentCollection> totalCollection;



    public int getOutletCount() {
        return outletCount;
    }


    public List<PaymentCollection> getTotalCollection() {
        return totalCollection;
    }

}
