/*
 * Pairs a user account with a tag string. Both are set by the constructor and only read
 * afterwards.
 */
package com.obtevia.xilnexotm.core.item;

import com.obtevia.xilnexotm.auth.model.UserAccount;

public class Tagged {
    private UserAccount user;
    private String tag;

    public Tagged(UserAccount user, String tag) {
        this.user = user;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public UserAccount getUser() {
        return user;
    }
}
