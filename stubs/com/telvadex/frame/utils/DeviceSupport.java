/*
 * Stand-in for the maker's utility library com.telvadex.frame.utils, which is not served:
 * the device name that the feedback mail shows.
 */
package com.telvadex.frame.utils;

import android.os.Build;

public class DeviceSupport {

    /**
     * Manufacturer and model, e.g. "Google Pixel 8".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
