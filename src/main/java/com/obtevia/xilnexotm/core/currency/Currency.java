package com.obtevia.xilnexotm.core.currency;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Information of a currency.
 */
public class Currency {

    private String code, name, symbol;

    public Currency(String currencyCode, String currencyName, String currencySymbol) {
        // The code is stored upper-case. A null code throws here.
        code = currencyCode.toUpperCase();
        name = currencyName;
        symbol = currencySymbol;
    }

    private String formatCompact(Number n) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = n.longValue();
        // Magnitude picks the suffix: 12345 gives floor(4.09) = 4, so base 1 and "12.3k". Zero and
        // negative values fail the test below and are printed whole.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // An amount that rounds up to 1000 of its suffix, such as 999,960, takes the next suffix.
        if (base + 1 < suffix.length && numValue / Math.pow(10, base * 3) >= 999.95) base++;
        if (value >= 3 && base < suffix.length) {
            // Fractions are dropped by longValue() first. 1500000 gives base 2 and "1.5M".
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Format an amount to human readable format for display.
     *
     * @param amount  The amount to format
     * @param compact Whether to compact the amount for display
     * @return The formatted amount
     */
    public String formatAmount(double amount, boolean compact) {
        return compact ? String.format("%s %s", symbol, formatCompact(amount)) : String.format(Locale.US, "%s %,.2f", symbol, amount);
    }

    public String format(double amount, boolean compact) {
        return formatAmount(amount, compact);
    }

    public String formatMoney(double amount, boolean compact) {
        return formatAmount(amount, compact);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Currency) {
            Currency targetCurrency = (Currency) obj;
            // Two currencies are equal when their codes match, ignoring case. Name and symbol are
            // not compared.
            return code.equalsIgnoreCase(targetCurrency.getCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Codes are stored upper-case, so equal codes hash alike.
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code + " - " + name;
    }
}
