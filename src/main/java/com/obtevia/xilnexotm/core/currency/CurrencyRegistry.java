/*
 * Fixed table of supported currencies, built once in a static initializer and looked up by code
 * without regard to case. Lookups never return null: empty or unknown codes fall back to the
 * default MYR entry. The singleton holds no state of its own, since all data lives in static
 * fields.
 */
package com.obtevia.xilnexotm.core.currency;

import android.text.TextUtils;

import com.obtevia.xilnexotm.exception.CoreException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CurrencyRegistry {

    private static CurrencyRegistry instance;
    /**
     * The default currency is also in the map, so it can be looked up by code like any other
     * entry.
     */
    private static final Currency defaultCurrency;
    private static final Map<String, Currency> currencyByCode;

    static {
        // Declaration of supported currencies.
        List<Currency> currencies = new ArrayList<>();
        defaultCurrency = new Currency("MYR", "Malaysia Ringgit", "RM");
        currencies.add(defaultCurrency);
        currencies.add(new Currency("AED", "Arab Emirate Dirham", "د.إ"));
        currencies.add(new Currency("AUD", "Australian Dollar", "$"));
        currencies.add(new Currency("BND", "Bruneian Dollar", "$"));
        currencies.add(new Currency("CNY", "China Yuan Renminbi", "¥"));
        currencies.add(new Currency("EUR", "Euro Member Countries", "€"));
        currencies.add(new Currency("GBP", "United Kingdom Pound", "£"));
        currencies.add(new Currency("HKD", "Hong Kong Dollar", "$"));
        currencies.add(new Currency("IDR", "Indonesia Rupiah", "Rp"));
        currencies.add(new Currency("KHR", "Cambodia Riel", "៛"));
        currencies.add(new Currency("LKR", "Sri Lanka Rupee", "₨"));
        currencies.add(new Currency("SAR", "Saudi Arabia Riyal", "﷼"));
        currencies.add(new Currency("SGD", "Singapore Dollar", "$"));
        currencies.add(new Currency("THB", "Thailand Baht", "฿"));
        currencies.add(new Currency("TWD", "Taiwan New Dollar", "NT$"));
        currencies.add(new Currency("USD", "United States Dollar", "$"));
        currencies.add(new Currency("VND", "Viet Nam Dong", "₫"));
        currencies.add(new Currency("SEK", "Swedish Krona", "kr"));

        // Case-insensitive order lets "usd" find USD, and values iterate sorted by code, from AED
        // first to VND last, not in the order declared above.
        currencyByCode = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Currency currency : currencies) {
            if (currencyByCode.containsKey(currency.getCode())) {
                // Throwing inside a static initializer makes loading this class fail, so a
                // duplicate code stops every use of the registry.
                throw new CoreException("Duplicate keys '" + currency.getCode() + "'");
            }
            currencyByCode.put(currency.getCode(), currency);
        }
    }

    private CurrencyRegistry() {
    }

    /**
     * Lazily creates the singleton on first call, and the synchronized modifier keeps two threads
     * from each creating one.
     */
    public synchronized static CurrencyRegistry getInstance() {
        if (instance == null) {
            instance = new CurrencyRegistry();
        }
        return instance;
    }

    /**
     * Get the details of a currency.
     *
     * @param currencyCode The currency code
     * @return The details of the currency if found, or the default currency (MYR).
     */
    public Currency getCurrency(String currencyCode) {
        // A null or empty code returns the default currency without a map lookup.
        if (TextUtils.isEmpty(currencyCode)) {
            return defaultCurrency;
        }
        Currency currency = currencyByCode.get(currencyCode);
        // Unknown codes also fall back, so "XYZ" gives the MYR entry.
        return currency == null ? defaultCurrency : currency;
    }

    public List<Currency> getCurrencies() {
        // Returns a fresh list on each call, sorted by code, so callers can change it without
        // affecting the registry.
        return new ArrayList<>(currencyByCode.values());
    }
}
