/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the targeting
 * extras the project attaches to its ad requests.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
    public AdMobExtras(Bundle extras) {
    }
}
