package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for category sales
 */

public class CategorySales {

    /**
     * The category is null when its key is missing; sales and quantity read as 0.0.
     */
    @SerializedName("ItemCategory")
    private String itemCategory;

    @SerializedName("Sales")
    private double sales;

    @SerializedName("Quantity")
    private double quantity;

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
