/*
 * Receives the Token string from a response; it is null when the key is missing.
 */
package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @Expose
    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }



}
