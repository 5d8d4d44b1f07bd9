/*
 * Both methods use the default shared preferences, so a value set under a key is read back under
 * that same key. apply updates the in-memory copy at once and writes to disk later.
 */
package com.telvadex.babauenglish.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default shared preferences.
 */
public class PreferenceUtil {

    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
