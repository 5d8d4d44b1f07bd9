/*
 * Sends debug messages to logcat under the single tag BaBau.
 */
package com.telvadex.babauenglish.utils;

import android.util.Log;

public class SmartLogUtility {
    private static final String TAG = "BaBau";

    public static void logD(String message) {
        Log.d(TAG, message);
    }
}
