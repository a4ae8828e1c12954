/*
 * One transfer type and its transaction quantity as an int, read from TransferType and
 * TransactionQty. OutletTransfer and TransferSummary hold lists of these.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for transfer details
 */
public class Transfer {

    @SerializedName("TransferType")
    private String transferType;
    @SerializedName("TransactionQty")
    private int transactionQty;

    public int getTransactionQty() {
        return transactionQty;
    }

    public String getTransferType() {
        return transferType;
    }
}
