/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the two banner
 * sizes the project asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LEADERBOARD = new AdSize();

    private AdSize() {
    }
}
