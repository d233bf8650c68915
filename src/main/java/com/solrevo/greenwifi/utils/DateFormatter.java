/*
 * Formats dates with two fixed patterns; AppStateUtil compares ONLY_DAY strings to tell whether a
 * stored time falls on the current day.
 */
package com.solrevo.greenwifi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public enum DateFormatType {
        ONLY_DAY("yyyy-MM-dd"),
        ALL_TIME("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(DateFormatType type) {
        return format(new Date(), type);
    }

    public static String format(Date date, DateFormatType type) {
        // A new formatter per call, so no formatter state is shared between threads; the output
        // follows the default locale and time zone.
        return new SimpleDateFormat(type.pattern, Locale.getDefault()).format(date);
    }

    public static String formatNow(DateFormatType type) {
        return format(type);
    }
}
