package com.obtevia.xilnexotm.database.entity;

/**
 * Row of OutletTable: one outlet a user may see. The user goes in user_id, the outlet's id in
 * outlet_id and its name in outlet_name; id is generated on insert.
 */
public class OutletTable {

    private int id;

    private String tenantCode;

    private String outletCode;

    private String outletName;

    public OutletTable(String userId, String outletId, String outletName) {
        this.tenantCode = userId;
        this.outletCode = outletId;
        this.outletName = outletName;
    }

    public int getId() {
        return id;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
