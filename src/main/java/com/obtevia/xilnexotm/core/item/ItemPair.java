/*
 * Holds a Tagged entry and the NamedItem it goes with, both fixed at construction and read through
 * getters.
 */
package com.obtevia.xilnexotm.core.item;

public class ItemPair {
    private final Tagged tagged;
    private final NamedItem item;

    public ItemPair(Tagged tagged, NamedItem item) {
        this.tagged = tagged;
        this.item = item;
    }

    public NamedItem getItem() {
        return item;
    }

    public Tagged getTagged() {
        return tagged;
    }
}
