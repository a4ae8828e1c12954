/*
 * Gson model for the authorized outlet list; loadAuthorizedOutlets maps each Outlet's id and name
 * into an Option.
 */
package com.obtevia.xilnexotm.model.outletlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutletListResponse {
    /**
     * Stays null when the reply lacks the Outlets key.
     */
    @SerializedName("Outlets")
    private List<Outlet> outlets = null;

    public List<Outlet> getOutlets() {
        return outlets;
    }

    public class Outlet {
        @SerializedName("outletId")
        private String outletId;
        @SerializedName("outletName")
        private String outletName;

        public String getOutletId() {
            return outletId;
        }

        public String getOutletName() {
            return outletName;
        }
    }
}
