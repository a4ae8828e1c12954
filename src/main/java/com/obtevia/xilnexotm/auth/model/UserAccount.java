/*
 * Account record with a trimmed username, a company id and a Token, serialized by Gson under "un",
 * "com" and "ts". Per-user settings such as currency, first weekday and formatter flags live in
 * their own private SharedPreferences file. That file is named through CacheKeys and opened from
 * Core's application context on every call. Each setter commits synchronously and returns whether
 * the write succeeded.
 */
package com.obtevia.xilnexotm.auth.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.obtevia.xilnexotm.core.Core;
import com.obtevia.xilnexotm.keys.CacheKeys;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.core.currency.CurrencyRegistry;

public class UserAccount {

    @SerializedName("un")
    private String username;
    @SerializedName("com")
    private int companyId;
    @SerializedName("ts")
    private Token token;

    public UserAccount(String username, int companyId, Token token) {
        // The username must not be null. Trimming here means lookups elsewhere compare names
        // without surrounding spaces.
        this.username = username.trim();
        this.companyId = companyId;
        this.token = token;
    }

    public String getPrefKey(String postfix) {
        return CacheKeys.keyFor(this, postfix);
    }

    public int getCompanyId() {
        return companyId;
    }

    public Currency getCurrency() {
        // An unset code passes null, and the registry answers null or unknown codes with its
        // default currency.
        return CurrencyRegistry.getInstance().getCurrency(getPreferences().getString("cy", null));
    }

    public Token getToken() {
        return token;
    }

    public int getFirstWeekday() {
        // The first weekday is stored under "user_settings" and reads as 0 until it is set.
        return getPreferences().getInt("user_settings", 0);
    }

    public SharedPreferences getPreferences() {
        // Nothing is cached, so every getter and setter opens the preferences again by name.
        return Core.getAppContext().getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }

    public String getPreferenceName() {
        return getPrefKey("preference");
    }

    public String getUsername() {
        return username;
    }

    public boolean usesBusinessDate() {
        return getPreferences().getBoolean("business_date_formatter", false);
    }

    public boolean usesCompactNumbers() {
        return getPreferences().getBoolean("number_formatter", false);
    }

    public boolean setCurrency(Currency currency) {
        // Only the currency code is stored, so currency must not be null, and getCurrency rebuilds
        // the full Currency from the registry.
        return getPreferences().edit().putString("cy", currency.getCode()).commit();
    }

    public boolean setFirstWeekday(int firstWeekday) {
        return getPreferences().edit().putInt("user_settings", firstWeekday).commit();
    }

    public boolean setUsesBusinessDate(boolean enabled) {
        return getPreferences().edit().putBoolean("business_date_formatter", enabled).commit();
    }

    public boolean setUsesCompactNumbers(boolean enabled) {
        return getPreferences().edit().putBoolean("number_formatter", enabled).commit();
    }
}
