/*
 * Holds one static table of playing-card display names and nothing else.
 */
package com.telvadex.babauenglish;

public class Application {

    /**
     * 52 names ordered by rank from 2 up to Át, each rank repeated for four suits in the fixed
     * order Cơ, Rô, Nhép, Bích, so index = rank position * 4 + suit position; "Quân J Bích" is 9 *
     * 4 + 3 = 39.
     */
    public static String[] arrCardName = {"Quân 2 Cơ", "Quân 2 Rô","Quân 2 Nhép","Quân 2 Bích",
            "Quân 3 Cơ", "Quân 3 Rô", "Quân 3 Nhép","Quân 3 Bích",
            "Quân 4 Cơ", "Quân 4 Rô","Quân 4 Nhép","Quân 4 Bích",
            "Quân 5 Cơ", "Quân 5 Rô", "Quân 5 Nhép","Quân 5 Bích",
            "Quân 6 Cơ", "Quân 6 Rô", "Quân 6 Nhép","Quân 6 Bích",
            "Quân 7 Cơ", "Quân 7 Rô", "Quân 7 Nhép","Quân 7 Bích",
            "Quân 8 Cơ", "Quân 8 Rô", "Quân 8 Nhép","Quân 8 Bích",
            "Quân 9 Cơ", "Quân 9 Rô", "Quân 9 Nhép","Quân 9 Bích",
            "Quân 10 Cơ","Quân 10 Rô","Quân 10 Nhép","Quân 10 Bích",
            "Quân J Cơ", "Quân J Rô", "Quân J Nhép", "Quân J Bích",
            "Quân Q Cơ", "Quân Q Rô", "Quân Q Nhép", "Quân Q Bích",
            "Quân K Cơ", "Quân K Rô", "Quân K Nhép", "Quân K Bích",
            "Quân Át Cơ", "Quân Át Rô", "Quân Át Nhép", "Quân Át Bích"};

}
