/*
 * Gson model for the outlet detail reply: a timestamp, plus an Outlets object whose outletId,
 * outletName and remotePassword loadRemotePermission turns into a LabeledOption.
 */
package com.obtevia.xilnexotm.model.outletdetail;

import com.google.gson.annotations.SerializedName;

public class OutletDetailResponse {

    @SerializedName("timestamp")
    private double timestamp;

    /**
     * Holds a single object despite the plural key; loadRemotePermission reads one outlet from it.
     */
    @SerializedName("Outlets")
    private OutletCredentials outlets;

    public OutletCredentials getOutlets() {
        return outlets;
    }

    /**
     * Field names must match the JSON keys exactly, case included; a key missing from the reply
     * leaves its field null.
     */
    public static class OutletCredentials {
        @SerializedName("outletId")
        private String outletId;
        @SerializedName("outletName")
        private String outletName;
        @SerializedName("remotePassword")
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
