package com.obtevia.xilnexotm.model.outletlist;

import b.c.c.v.c_2;

import java.util.List;

public class OutletListResponse {
    @c_2("Outlets")
    private List<Outlet> outlets = null;

    /**
     * Returns null, not an empty list, when nothing sets the field.
     */
    public List<Outlet> getOutlets() {
        return outlets;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing response.
     */
    public class Outlet {
        @c_2("outletId")
        private String outletId;
        @c_2("outletName")
        private String outletName;

        public String getOutletId() {
            return outletId;
        }

        public String getOutletName() {
            return outletName;
        }
    }
}
