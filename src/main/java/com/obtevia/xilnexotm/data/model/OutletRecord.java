package com.obtevia.xilnexotm.data.model;

/**
 * One outlet a user may see: its id (key) and its name (label).
 */
public class OutletRecord {

    private final String user;
    private final String key;
    private final String label;

    public OutletRecord(String user, String key, String label) {
        this.user = user;
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
