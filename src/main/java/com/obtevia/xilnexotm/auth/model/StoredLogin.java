/*
 * Record that Gson stores under the JSON names "u" and "t", holding the logged-in username and the
 * login time in epoch milliseconds.
 */
package com.obtevia.xilnexotm.auth.model;

import com.google.gson.annotations.SerializedName;

class StoredLogin {

    @SerializedName("u")
    private String username;
    @SerializedName("t")
    private long timestamp;

    StoredLogin(String username, long timestamp) {
        this.username = username;
        this.timestamp = timestamp;
    }

    String getUsername() {
        return username;
    }
}
