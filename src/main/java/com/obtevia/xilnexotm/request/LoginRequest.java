/*
 * Login body holding the identifier and password passed to the constructor. loginType starts at 1,
 * and neither constructor argument changes it.
 */
package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("identifier")
    @Expose
    String identifier;
    @SerializedName("password")
    @Expose
    String password;
    @SerializedName("loginType")
    @Expose
    int loginType = 1;

    public LoginRequest(String identifier, String password) {
        this.identifier = identifier;
        this.password = password;
    }
}
