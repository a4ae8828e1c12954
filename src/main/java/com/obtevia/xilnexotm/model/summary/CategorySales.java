package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for category sales
 */

public class CategorySales {

    /**
     * All three values may be null when their keys are missing, and unboxing one without a check
     * throws.
     */
    @SerializedName("ItemCategory")
    private String itemCategory;

    @SerializedName("Sales")
    private Double sales;

    @SerializedName("Quantity")
    private Double quantity;

    public String getItemCategory() {
        return itemCategory;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getSales() {
        return sales;
    }
}
