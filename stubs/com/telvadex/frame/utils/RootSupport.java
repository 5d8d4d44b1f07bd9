/*
 * Stand-in for the maker's utility library com.telvadex.frame.utils, which is not served:
 * root detection for the ad requests' "jb" extra.
 */
package com.telvadex.frame.utils;

import java.io.File;

public class RootSupport {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/su", "/system/bin/.ext/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su"};

    /**
     * True when an su binary is present in one of the usual system folders.
     */
    public static boolean isDeviceRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
