package com.obtevia.xilnexotm.data.model;

/**
 * Holds a login pair by position: the first value is the username, the second the password.
 */
public class Credentials {

    private final String firstValue;
    private final String secondValue;

    public Credentials(String username, String password) {
        this.firstValue = username;
        this.secondValue = password;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }
}
