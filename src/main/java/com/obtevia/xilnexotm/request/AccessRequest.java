/*
 * Request body that names an access controller and an HTTP method code. Both fields are set once
 * in the constructor and have no getters. httpMethod is a boxed Integer, so null is accepted.
 */
package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessRequest {
    @Expose
    @SerializedName("AccessController")
    private String accessController;
    @Expose
    @SerializedName("HttpMethod")
    private Integer httpMethod;


    public AccessRequest(String accessController, Integer httpMethod) {
        this.accessController = accessController;
        this.httpMethod = httpMethod;
    }


}
