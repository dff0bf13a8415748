package com.quamenix.pregnancy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.icu.util.IslamicCalendar;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide helpers: the chosen language, the forum's per-language collections, the image
 * permission, the notification server key and the pregnancy's date arithmetic.
 */
public class PregnancyHelper {
    /** Request code of the image permission, the one the forum screens check in their results. */
    public static final int PERMISSION_CODE = 1001;

    /** FCM server key, read from the ServerKey document; notifications are sent only when set. */
    public static String key;

    /** Wraps the context in the language saved as PREF_LOCALE, which also becomes the default. */
    public static Context setLocale(Context context) {
        String language = new TinyDB(context).getString("PREF_LOCALE");
        if (language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Prefix of the forum's collections, one set per language (e.g. "enPost"). */
    public static String getLocaleString() {
        return Locale.getDefault().getLanguage();
    }

    /** Runs onGranted when the app may read images, else asks for that permission. */
    public static void handleImagePermission(Activity activity, Runnable onGranted) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_CODE);
        }
    }

    /** A "dd-MMM-yyyy  h:mm a" time as notifications show it, e.g. "17 Dec 2026, 9:58 AM". */
    public static String getPrettyTime(String dateAndTime) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);
            return new SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(in.parse(dateAndTime));
        } catch (ParseException e) {
            return dateAndTime;
        }
    }

    /** Days from the last period to the due date. */
    public static final int PREGNANCY_DAYS = 280;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** t moved by a number of calendar days, at the same time of day. */
    public static long addDays(long t, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(t);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    /** The last period's date from the saved PREF_ENTERED_DATE and PREF_DATE_TYPE (1: a due date). */
    public static long getLmp(long enteredDate, int dateType) {
        return dateType == 1 ? addDays(enteredDate, -PREGNANCY_DAYS) : enteredDate;
    }

    public static long getDueDate(long lmp) {
        return addDays(lmp, PREGNANCY_DAYS);
    }

    /** Calendar days from the last period to now, 0 on its day. */
    public static int getDaysPregnant(long lmp, long now) {
        return (int) (localDay(now) - localDay(lmp));
    }

    /** The day t falls on in the local time zone, counted from 1 January 1970. */
    private static long localDay(long t) {
        return Math.floorDiv(t + TimeZone.getDefault().getOffset(t), DAY);
    }

    /** The week of pregnancy: 1 in the first seven days (and before them). */
    public static int getWeek(int daysPregnant) {
        return Math.max(1, daysPregnant / 7 + 1);
    }

    /** Days into the current week, 0 to 6. */
    public static int getWeekDay(int daysPregnant) {
        return Math.floorMod(daysPregnant, 7);
    }

    public static int getDaysToGo(int daysPregnant) {
        return Math.max(0, PREGNANCY_DAYS - daysPregnant);
    }

    /** The month of pregnancy, 1 to 9: the 280 days in nine equal parts. */
    public static int getMonth(int daysPregnant) {
        return Math.max(1, Math.min(9, daysPregnant * 9 / PREGNANCY_DAYS + 1));
    }

    /** The year of the Islamic (Hijri) calendar on the day of t. */
    public static int getHijriYear(long t) {
        IslamicCalendar calendar = new IslamicCalendar();
        calendar.setTimeInMillis(t);
        return calendar.get(IslamicCalendar.YEAR);
    }
}
