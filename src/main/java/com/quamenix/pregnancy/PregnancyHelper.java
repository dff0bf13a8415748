package com.quamenix.pregnancy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App-wide helpers: the chosen language, the forum's per-language collections, the image
 * permission and the notification server key.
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
}
