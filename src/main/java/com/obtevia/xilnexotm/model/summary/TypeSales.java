/*
 * One item type's row, with the type name, sales and quantity filled by Gson from ItemType, Sales
 * and Quantity. TypeSalesSummary and OutletTypeSales hold lists of these.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for outlet type sales
 */
public class TypeSales {

    @SerializedName("ItemType")
    private String itemType;
    @SerializedName("Sales")
    private double sales;
    @SerializedName("Quantity")
    private double quantity;

    public String getItemType() {
        return itemType;
    }

    public double getQuantity() {
        return quantity;
    }
    public double getSales() {
        return sales;
    }

}
