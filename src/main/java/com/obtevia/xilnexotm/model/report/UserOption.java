/*
 * Links one Option to a user account. Both are held as given at construction and read through
 * getters.
 */
package com.obtevia.xilnexotm.model.report;

import com.obtevia.xilnexotm.auth.model.UserAccount;

public class UserOption {
    private UserAccount user;
    private Option option;

    public UserOption(UserAccount user, Option option) {
        this.user = user;
        this.option = option;
    }

    public Option getOption() {
        return option;
    }

    public UserAccount getUser() {
        return user;
    }
}
