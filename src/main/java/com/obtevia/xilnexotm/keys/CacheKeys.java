package com.obtevia.xilnexotm.keys;

import com.obtevia.xilnexotm.auth.model.UserAccount;

import java.util.Locale;

/**
 * Per-user preference keys: one file-name-safe key for each account and postfix.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static String keyFor(UserAccount account, String postfix) {
        String user = account.getUsername().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "_");
        return "u_" + user + "_" + postfix;
    }
}
