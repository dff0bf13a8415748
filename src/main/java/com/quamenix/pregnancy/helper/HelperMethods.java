package com.quamenix.pregnancy.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch millis for the kick counter screens, in the default locale and time zone.
 */
public class HelperMethods {

    /** Date as shown in the history list, e.g. "05 Mar 2024". */
    public static String millisToDate(long millis) {
        return format("dd MMM yyyy", millis);
    }

    /** Date as shown in the edit sheet, e.g. "05/03/2024". */
    public static String millisToShortDate(long millis) {
        return format("dd/MM/yyyy", millis);
    }

    /** Time of day with seconds, for the live session, e.g. "02:07:09 PM". */
    public static String millisToTime(long millis) {
        return format("hh:mm:ss a", millis);
    }

    /** Time of day to the minute, e.g. "02:07 PM". */
    public static String millisToShortTime(long millis) {
        return format("hh:mm a", millis);
    }

    /** Time from the first kick to the last as minutes and seconds, e.g. "75:03". */
    public static String getDuration(long first, long last) {
        long seconds = (last - first) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
