/*
 * One outlet's name and its PaymentCollection list, with one entry per method, read from
 * OutletName and TotalCollection. It is the per-outlet form of CollectionSummary.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for collection details
 */
public class OutletCollection {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("TotalCollection")
    private List<PaymentCollection> totalCollection;

    public String getOutletName() {
        return outletName;
    }


    public List<PaymentCollection> getTotalCollection() {
        return totalCollection;
    }

}
