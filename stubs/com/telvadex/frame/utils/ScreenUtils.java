/*
 * Stand-in for the maker's utility library com.telvadex.frame.utils, which is not served:
 * the window width the ad code sizes its banner by.
 */
package com.telvadex.frame.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Width of the default display in pixels.
     */
    public static int getWindowsWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
