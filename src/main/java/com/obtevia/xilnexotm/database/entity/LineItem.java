/*
 * Holds one stored filter row: four strings fixed by the constructor, plus a quantity that starts
 * at 0 and that only the setter changes.
 */
package com.obtevia.xilnexotm.database.entity;

public class LineItem {

    private String itemCode;

    private String itemName;

    private String unit;

    private int quantity;

    private String category;

    /**
     * Arguments are stored crosswise: the first goes to itemCode, the second to itemName, the
     * third to unit and the fourth to category.
     */
    public LineItem(String name, String category, String unit, String code) {
        this.itemCode = name;
        this.itemName = category;
        this.unit = unit;
        this.category = code;
    }

    public String getUnit() {
        return unit;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getCategory() {
        return category;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
