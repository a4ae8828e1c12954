/*
 * One brand's row in an item sales list. Gson fills the brand name, sales and quantity from
 * ItemBrand, Sales and Quantity, leaving null or 0.0 when a key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for brand sales response
 */
public class BrandSales {

    @SerializedName("ItemBrand")
    private String itemBrand;
    @SerializedName("Sales")
    private double sales;
    @SerializedName("Quantity")
    private double quantity;

    public String getItemBrand() {
        return itemBrand;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getSales() {
        return sales;
    }
}
