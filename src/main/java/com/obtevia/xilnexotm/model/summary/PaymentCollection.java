/*
 * One payment method's name and its collected amount, read from Method and Collection. These are
 * the entries of the lists in CollectionSummary and OutletCollection.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for payment collection amount
 */
public class PaymentCollection {

    @SerializedName("Method")
    private String method;
    @SerializedName("Collection")
    private double collection;


    public double getCollection() {
        return collection;
    }

    public String getMethod() {
        return method;
    }
}
