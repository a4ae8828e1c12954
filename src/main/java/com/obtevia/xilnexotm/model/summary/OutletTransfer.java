/*
 * One outlet's name and its list of Transfer rows, each a transfer type and quantity, read from
 * OutletName and Transfer. It mirrors TransferSummary.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datamodel for transfer details
 */
public class OutletTransfer {

    @SerializedName("OutletName")
    private String outletName;
    @SerializedName("Transfer")
    private List<Transfer> transfer;

    public String getOutletName() {
        return outletName;
    }


    public List<Transfer> getTransfer() {
        return transfer;
    }

}
