package com.obtevia.xilnexotm.database.entity;

/**
 * Stored instance record. DashboardInstanceDatabaseSource puts the user in outletCode and the instance id in
 * reference. It never sets count.
 */
public class OutletRecord {

    private String date;

    private int count;

    private String reference;

    private String outletCode;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    public String getReference() {
        return reference;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }
}
