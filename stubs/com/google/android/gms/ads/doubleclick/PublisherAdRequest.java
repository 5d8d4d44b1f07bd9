/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: an ad request,
 * built as the project builds it. The blank ads the stand-in serves need nothing from it.
 */
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public Builder addNetworkExtras(AdMobExtras extras) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
