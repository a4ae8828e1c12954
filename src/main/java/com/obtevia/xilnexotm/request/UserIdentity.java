/*
 * Receives the Identifier and Com_id strings from a response and exposes them through read-only
 * getters. Each is null when its key is absent.
 */
package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserIdentity {
    @Expose
    @SerializedName("Identifier")
    private String identifier;
    @Expose
    @SerializedName("Com_id")
    private String comId;

    public String getComId() {
        return comId;
    }

    public String getIdentifier() {
        return identifier;
    }

}
