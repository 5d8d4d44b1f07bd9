package com.telvadex.babauenglish;

import android.util.Log;

/**
 * The app's Application, named in the manifest. No analytics service is part of this project, so
 * sendAnalyticScreen records each screen name in the log instead. The package already holds a
 * class named Application (the card names), hence the full name below.
 */
public class MyApp extends android.app.Application {

    private static final String TAG = "MyApp";

    public static void sendAnalyticScreen(String screenName) {
        Log.i(TAG, "screen: " + screenName);
    }
}
