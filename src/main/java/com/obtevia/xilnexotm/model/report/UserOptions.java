/*
 * Links a user account to a list of Options. The list is stored and returned as passed, so changes
 * made through it show in both places.
 */
package com.obtevia.xilnexotm.model.report;

import com.obtevia.xilnexotm.auth.model.UserAccount;

import java.util.List;

public class UserOptions {
    private UserAccount user;
    private List<Option> options;

    public UserOptions(UserAccount user, List<Option> options) {
        this.user = user;
        this.options = options;
    }

    public List<Option> getOptions() {
        return options;
    }

    public UserAccount getUser() {
        return user;
    }
}
