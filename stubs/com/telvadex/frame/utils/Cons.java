/*
 * Stand-in for the maker's utility library com.telvadex.frame.utils, which is not served:
 * the constant that com.telvadex.ads.BH reads.
 */
package com.telvadex.frame.utils;

public class Cons {
    /**
     * Alternative banner ad unit; BH uses it only when it is longer than 5 characters.
     */
    public static String admob3 = "/0000000000/AD_UNIT_320";
}
