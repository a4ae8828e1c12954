package com.obtevia.xilnexotm.model.response;

/**
 * One item row of an item report: the item's name, its sales amount and quantity.
 */
public class ItemLine {
    private String name;
    private double amount;
    private double quantity;

    public ItemLine(String name, double amount, double quantity) {
        this.name = name;
        this.amount = amount;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public double getValue() {
        return amount;
    }

    public double getQuantity() {
        return quantity;
    }
}
