package com.telvadex.babauenglish.utils;

/**
 * Values shared across screens.
 */
public class Defi {
    /**
     * 1 normally. The video screens set 2 before starting MainActivity, whose onResume then opens
     * the category menu and sets it back to 1.
     */
    public static int biendanhmuc = 1;

    /**
     * Ad unit of the bottom banner.
     */
    public static String admob2 = "/0000000000/AD_UNIT_320";
}
