/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: MainActivity
 * declares an AdView field and never creates one.
 */
package com.google.android.gms.ads;

public class AdView {
}
