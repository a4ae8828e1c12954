package com.obtevia.xilnexotm.model.outletdetail;

import b.c.c.v.c_2;

public class OutletDetailResponse {

    /**
     * No getter exposes this value.
     */
    @c_2("timestamp")
    private double timestamp;

    /**
     * Holds a single object despite the plural key; loadReport reads one outlet from it.
     */
    @c_2("Outlets")
    private OutletCredentials outlets;

    public OutletCredentials getOutlets() {
        return outlets;
    }

    /**
     * A static nested class, unlike OutletListResponse.Outlet, so it needs no enclosing instance.
     */
    public static class OutletCredentials {
        @c_2("outletId")
        private String outletId;
        @c_2("outletName")
        private String outletName;
        @c_2("remotePassword")
        private String remotePassword;

        public String getOutletId() {
            return outletId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getRemotePassword() {
            return remotePassword;
        }
    }
}
