/*
 * A broadcast receiver that doubles as a singleton ad manager for MainActivity.me. It adds a
 * bottom banner to MainActivity.me.rootadView and keeps one preloaded interstitial. The show
 * methods hold that interstitial behind a five-minute cooldown and, once it closes, open a screen
 * chosen by a position code. All view work goes through the static MainActivity.me, so init and
 * the load methods need it set. When it is set, onReceive checks connectivity on each broadcast.
 */
package com.telvadex.babauenglish.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.utils.Defi;
import com.telvadex.frame.utils.RootSupport;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

@SuppressLint("NewApi")
public class AdmobManager extends BroadcastReceiver {

    /**
     * Khoi tao
     */
    private static AdmobManager adManager;

    /**
     * Cac bien view
     */
    public PublisherInterstitialAd adFull;

    /**
     * Non-null once loadQuangCaoBanner has started, whether or not an ad ever loaded; onReceive
     * reads exactly this to decide whether setupAds is needed.
     */
    private PublisherAdView adView;
    private PublisherAdRequest adRequestAdview;

    /**
     * Cac bien xu ly
     */
    public boolean allowShowQCFull = true;

    /**
     * Creates the instance lazily without loading anything; init must still be called. Nothing
     * here clears adManager, so the same instance lasts as long as the process.
     */
    public static AdmobManager getInstance(Context context) {
        if (adManager == null) {
            adManager = new AdmobManager();
            return adManager;
        } else {
            return adManager;
        }
    }

    /**
     * The banner comes first, then the interstitial; both build views from MainActivity.me.
     */
    public void init() {
        loadQuangCaoBanner();
        loadQuangCaoFull();
    }

    /**
     * Same extras rule as in the other ad helper: each null argument is omitted, and "jb" carries
     * the rooted check as text. No test device is added here.
     */
    public PublisherAdRequest getAdRequest(String appname, String appcat, String adposition, String appviews) {
        Bundle extras1 = new Bundle();
        if (appname != null)
            extras1.putString("appname", appname);
        if (appcat != null)
            extras1.putString("appcat", appcat);
        if (adposition != null)
            extras1.putString("adposition", adposition);
        if (appviews != null)
            extras1.putString("appviews", appviews);
        extras1.putString("jb", "" + RootSupport.isDeviceRooted());
        AdMobExtras ex = new AdMobExtras(extras1);

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .addNetworkExtras(ex)
                    .build();
            return adRequest;
    }

    /**
     * Each call creates a new banner view and adds it to rootadView. The container is kept
     * transparent until an ad arrives, and the fixed targeting values below send no appviews.
     */
    public void loadQuangCaoBanner() {
        adView = new PublisherAdView(MainActivity.me);
        adView.setAdUnitId(Defi.admob2);
        adView.setAdSizes(AdSize.BANNER);
        adView.setVisibility(View.GONE);
        MainActivity.me.rootadView.setBackgroundResource(R.color.transparent);
        if (MainActivity.me.rootadView != null) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MainActivity.me.rootadView.addView(adView, params);
        }
        AdListener adlistener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                // On success the container gets the ads colour and a 60 dp height; changing
                // LayoutParams.height alone does not relayout, which is why requestLayout follows.
                MainActivity.me.rootadView.setBackgroundResource(R.color.ads);
                ViewGroup.LayoutParams params = MainActivity.me.rootadView.getLayoutParams();
                   params.height = getPx(60);
                MainActivity.me.rootadView.requestLayout();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Failure hides the banner and restores transparency, but a height set by an
                // earlier success is left as it was.
                adView.setVisibility(View.GONE);
                MainActivity.me.rootadView.setBackgroundResource(R.color.transparent);

            }
        };

        adRequestAdview = getAdRequest("cn_babau", "Health & Fitness", "bottom", null);
        adView.setAdListener(adlistener);
        adView.loadAd(adRequestAdview);
    }

    /**
     * applyDimension turns dp into a float pixel count and the cast truncates: 60 dp at density
     * 1.5 is 90 px, at density 1.33 it is 79.8, stored as 79.
     */
    public int getPx(int dpi) {
        Resources r = MainActivity.me.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, r.getDisplayMetrics());
        return px;
    }


    /**
     * Each call replaces adFull with a new interstitial that has no listener yet, so it loads
     * silently and the show methods later test isLoaded. This request sends "100" as appviews.
     */
    public void loadQuangCaoFull() {

        PublisherAdRequest adRequestAdview = getAdRequest("cn_babau", "Health & Fitness", "bottom", "100");

        adFull = new PublisherInterstitialAd(MainActivity.me);
        adFull.setAdUnitId("/0000000000/AD_UNIT_728");
        adFull.loadAd(adRequestAdview);
    }

    /**
     * Shows the interstitial only when the cooldown flag allows it and an ad is already loaded;
     * otherwise it returns without opening anything. Position codes 1 to 17 map to MainActivity
     * screens, and any other code does nothing.
     */
    public void showQuangCaoFull(final int position) {
        if (allowShowQCFull) {
            if (adFull.isLoaded()) {
                AdListener adlistener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Loading the next interstitial right after close means adFull points to a
                        // new, not yet loaded ad, until that load finishes.
                        loadQuangCaoFull();
                        Handler handler = new Handler();
                        // The chosen screen opens 700 ms after the ad closes, not immediately.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                switch (position) {
                                    case 1:
                                        MainActivity.me.openDanhMuc();
                                        break;
                                    case 2:
                                        MainActivity.me.openDauHieu();
                                        break;
                                    case 3:
                                        MainActivity.me.openTrieuTrung();
                                        break;
                                    case 4:
                                        MainActivity.me.openPhatTrien();
                                        break;
                                    case 5:
                                        MainActivity.me.openDinhDuong();
                                        break;
                                    case 6:
                                        MainActivity.me.openTuVan();
                                        break;
                                    case 7:
                                        MainActivity.me.openTuDuy();
                                        break;
                                    case 8:
                                        MainActivity.me.openChaoDoi();
                                        break;
                                    case 9:
                                        MainActivity.me.openTho();
                                        break;
                                    case 10:
                                        MainActivity.me.openTruyen();
                                        break;
                                    case 11:
                                        MainActivity.me.openNhac();
                                        break;
                                    case 12:
                                        MainActivity.me.openChonTen();
                                        break;
                                    case 13:
                                        MainActivity.me.openHinhBe();
                                        break;
                                    case 14:
                                        MainActivity.me.openTriTue();
                                        break;
                                    case 15:
                                        MainActivity.me.openNamSinh();
                                        break;
                                    case 16:
                                        MainActivity.me.openDetailTenBe();
                                        break;
                                    case 17:
                                        MainActivity.me.openNhatKy();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, 700);


                    }
                };
                adFull.setAdListener(adlistener);
                adFull.show();
                // The five-minute wait of 300000 ms starts when the ad is shown, not when it is
                // closed.
                allowShowQCFull = false;
                // allow showing again after 5 minutes
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allowShowQCFull = true;
                    }
                }, 300000);
            }
        }
    }

    /**
     * Uses the same flag and cooldown as showQuangCaoFull, so a show through either method blocks
     * both for five minutes. Cases 1 to 4 pass both strings, 5, 6 and 8 only param1, and 7 passes
     * param1 with param3; the unused parameters are ignored.
     */
    public void showQuangCaoFull_Option_1(final int position, final String param1, final String param2, final int param3) {
        if (allowShowQCFull) {
            if (adFull.isLoaded()) {
                AdListener adlistener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadQuangCaoFull();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                switch (position) {
                                    case 1:
                                        MainActivity.me.openDetailDauHieu(param1, param2);
                                        break;
                                    case 2:
                                        MainActivity.me.openDetailTrieuTrung(param1, param2);
                                        break;
                                    case 3:
                                        MainActivity.me.openDetailDinhDuong(param1, param2);
                                        break;
                                    case 4:
                                        MainActivity.me.openDetailTuVan(param1, param2);
                                        break;
                                    case 5:
                                        MainActivity.me.openDetailTho(param1);
                                        break;
                                    case 6:
                                        MainActivity.me.openDetailTruyen(param1);
                                        break;
                                    case 7:
                                        MainActivity.me.openDetailNhac(param1, param3);
                                        break;
                                    case 8:
                                        MainActivity.me.openDetailNamSinh(param1);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, 700);


                    }
                };
                adFull.setAdListener(adlistener);
                adFull.show();
                allowShowQCFull = false;
                // allow showing again after 5 minutes
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allowShowQCFull = true;
                    }
                }, 300000);
            }
        }
    }


    /**
     * Acts only while MainActivity.me exists and the network is connected. Android makes a new
     * receiver for each broadcast, so setupAds is called only when the singleton that setupAds
     * uses has no banner yet.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainActivity.me != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no active network, which the null
            // check below treats as not connected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                if (getInstance(context).adView == null) {
                    MainActivity.me.setupAds();
                }
            }
        }
    }
}
