/*
 * Converts between date strings and Calendar values. It uses SimpleDateFormat with a Turkish
 * locale, and DatePatternEnums holds the pattern strings it is called with. Formatting failures
 * are printed and turned into an empty string instead of being thrown.
 */
package com.almedex.ceptesok.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    // Re-formats a date string from one pattern to another; returns "" if parsing fails
    public static String formatDateBetweenPatterns(String fromPattern, String toPattern, String date) {
        // The Turkish locale makes MMMM and EEEE produce Turkish month and weekday names, and
        // parsing expects them too.
        SimpleDateFormat inputFormat = new SimpleDateFormat(fromPattern, new Locale("tr"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(toPattern, new Locale("tr"));
        String formattedDateStr = "";
        try {
            // parse reads from the start of the text and may ignore trailing characters. A null or
            // unparsable date ends up in the catch and gives "".
            Date parsedDate = inputFormat.parse(date);
            formattedDateStr = outputFormat.format(parsedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDateStr;
    }

    public static String formatDate(String pattern, Calendar calendar) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(pattern, new Locale("tr"));
        String formattedDateStr = "";
        try {
            // A null calendar throws here and is caught, so the result is "" rather than an
            // exception.
            Date time = calendar.getTime();
            formattedDateStr = outputFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDateStr;
    }

    public static Calendar getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // add() carries across month and year boundaries: Dec 31 plus 1 gives Jan 1 of the next
        // year. A negative days value moves back in time.
        calendar.add(Calendar.DAY_OF_YEAR, +days);
        return calendar;
    }

    public static Calendar getTomorrow() {
        return getDateAfterDays(1);
    }

    /**
     * Several patterns use kk, which counts hours from 1 to 24, so midnight prints as 24 and not
     * 00. dd_MMMM_EEEE uses a single d, so days below ten have no leading zero.
     */
    public enum DatePatternEnums {
        yy("yy"),
        yyyy("yyyy"),
        dd_MMMM("dd MMMM"),
        dd_MMM("dd MMM"),
        dd_MMMM_kk_mm("dd MMMM kk:mm"),
        kk_mm("kk:mm"),
        dd_MM_yyyy__HH_mm("dd.MM.yyyy kk:mm"),
        dd_MMMM_EEEE("d MMMM EEEE"),
        yyy_MM_dd("yyyy-MM-dd"),
        generalDateFormat("yyyy-MM-dd'T'kk:mm:ss");

        private String pattern;

        DatePatternEnums(String s) {
            pattern = s;

        }

        public String getPattern() {
            return pattern;
        }
    }
}
