/*
 * Wraps the private "forum_user" SharedPreferences file as plain string reads and writes.
 * setString saves with apply, which updates memory at once and writes to disk in the background,
 * so a getString right after it already sees the new value.
 */
package com.quamenix.pregnancy.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in forum user's details: name, email, dp (picture url) and user_id.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("forum_user", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
