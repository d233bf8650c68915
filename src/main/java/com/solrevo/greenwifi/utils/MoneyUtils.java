/*
 * Converts fen amounts to yuan text for display.
 */
package com.solrevo.greenwifi.utils;

import java.math.BigDecimal;

public class MoneyUtils {
    /**
     * An amount in fen as yuan text: 30 gives "0.3", 150 gives "1.5", 200 gives "2".
     */
    public static String format(float fen) {
        // Float.toString keeps the short decimal form, and toPlainString avoids exponent output:
        // 10000 gives "100", not "1E+2".
        return new BigDecimal(Float.toString(fen)).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
