/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the listener
 * the project's ad code overrides. The stand-in serves blank ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
