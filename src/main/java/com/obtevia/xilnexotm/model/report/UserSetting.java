/*
 * Holds a user account with one chosen Option. Both are set in the constructor and exposed only
 * through getters.
 */
package com.obtevia.xilnexotm.model.report;

import com.obtevia.xilnexotm.auth.model.UserAccount;

public class UserSetting {

    private UserAccount user;
    private Option option;

    public UserSetting(UserAccount user, Option option) {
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
