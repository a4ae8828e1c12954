/*
 * Outlet count and a list of Transfer rows, read from OutletCount and Transfer. The list is null
 * if the Transfer key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for transfer summary response
 */
public class TransferSummary {

    @SerializedName("OutletCount")
    private int outletCount;
    @SerializedName("Transfer")
    private List<Transfer> transfer;

    public int getOutletCount() {
        return outletCount;
    }


    public List<Transfer> getTransfer() {
        return transfer;
    }

}
