/*
 * Subtracts price from original price with BigDecimal, so decimal text is computed exactly,
 * without float rounding.
 */
package com.vallania.sdk.flow.components.video.template;

import java.math.BigDecimal;

/**
 * How much a template's price saves against the original price, as text ("12.5"); null when
 * either is missing or nothing is saved.
 */
public final class SavingsCalculator {
    private SavingsCalculator() {
    }

    public static String calculate(String price, String originalPrice) {
        try {
            if (price == null || originalPrice == null) return null;
            // Example: original "19.90" and price "7.40" give 12.50, shown as "12.5"; text that is
            // not a number throws NumberFormatException and yields null.
            BigDecimal saved = new BigDecimal(originalPrice.trim()).subtract(new BigDecimal(price.trim()));
            if (saved.signum() <= 0) return null;
            return saved.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
