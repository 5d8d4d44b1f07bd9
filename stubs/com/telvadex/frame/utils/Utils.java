/*
 * Stand-in for the maker's utility library com.telvadex.frame.utils, which is not served:
 * ints and longs in the app's default shared preferences, as com.telvadex.ads.BH keeps its tap
 * count and times there.
 */
package com.telvadex.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static int getIntSPR(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static void saveIntSPR(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static long getLongSPR(String key, Context context) {
        return prefs(context).getLong(key, 0);
    }

    public static void saveLongSPR(String key, long value, Context context) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
