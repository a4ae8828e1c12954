/*
 * Holds an immutable login name and password pair. SessionRepositoryImpl builds one from a
 * LoginRequest and passes it to the remote signIn call.
 */
package com.obtevia.xilnexotm.data.model;

public class Credentials {

    private final String loginName;
    private final String loginPassword;

    public Credentials(String username, String password) {
        this.loginName = username;
        this.loginPassword = password;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public String getLoginName() {
        return loginName;
    }
}
