/*
 * Counts taps on clickable views inside parentView and, once a tap count and a minimum number of
 * minutes since the last reset are both reached, loads an interstitial that shows itself as soon
 * as it loads. onCreate resets the stored count and time, adds a banner to rootadView and starts a
 * one-second polling loop; one second later checkAds walks parentView and attaches touch listeners
 * that feed addClick. The count, the last reset time and a first-start flag are kept through Utils
 * under the public keys, so the loop and addClick share them. The first tap after getInstance
 * creates the singleton triggers an interstitial at once.
 */
package com.telvadex.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.frame.utils.Cons;
import com.telvadex.frame.utils.RootSupport;
import com.telvadex.frame.utils.ScreenUtils;
import com.telvadex.frame.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.Calendar;
import java.util.Random;

/**
 * Singleton that shows a banner and, after enough taps and enough elapsed time, an interstitial.
 * init must run before onCreate, since showBanner, loadAdFull and both timers read ct, rootadView,
 * adUnitId and the two thresholds.
 */
public class BH {

    /**
     * Storage keys: COUNT_CLICK holds taps since the last reset, PRE_TIME_CLICK the epoch
     * milliseconds of that reset, and FIRST_START a 1/0 flag. They are static but not final, so
     * reassigning one moves where every method reads and writes.
     */
    public static String COUNT_CLICK = "count_click_bhads";
    public static String PRE_TIME_CLICK = "pre_time_click_bhads";
    public static String FIRST_START = "first_start";

  
    private Handler handler = new Handler();
    /**
     * Polling loop that checks both thresholds once a second and reposts itself whether or not
     * anything was shown, so it runs until onDestroy removes it. With the defaults of 30 and 4, a
     * stored count of 30 and 240000 ms elapsed loads an interstitial and resets both values, so
     * the next one needs another 30 taps and another 4 minutes.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            long curTime = Calendar.getInstance().getTimeInMillis();
            int count = Utils.getIntSPR(COUNT_CLICK, ct);
            long preTime = Utils.getLongSPR(PRE_TIME_CLICK, ct);
            long timeneed = curTime - preTime;
            // DEFAULT_DELAY_SHOW_ADS is in minutes; 4 becomes 4 * 60 * 1000 = 240000 ms. Both
            // conditions must hold, so many quick taps alone do not show anything.
            if (count >= DEFAULT_COUNTER_CLICK && timeneed >= DEFAULT_DELAY_SHOW_ADS * 60 * 1000) {
                loadAdFull(ct, "");
                // The reset follows the load request, not the ad actually showing, so a load that
                // fails still restarts both the count and the wait.
                Utils.saveIntSPR(COUNT_CLICK, 0, ct);
                Utils.saveLongSPR(PRE_TIME_CLICK, System.currentTimeMillis(), ct);
            }
            handler.postDelayed(this, 1000);
        }
    };

    private Activity ct;
    private ViewGroup parentView, rootadView;
    private PublisherInterstitialAd adFull;
    private PublisherAdView adView;
    private PublisherAdRequest adRequestAdview;
    private String appname, appcat, adposition, adUnitId;

    private static BH bhAds;
    /**
     * Tap and minute thresholds; 30 and 4 apply only until init overwrites both.
     */
    private int DEFAULT_COUNTER_CLICK = 30;
    private int DEFAULT_DELAY_SHOW_ADS = 4;

    public void init(Activity ct, ViewGroup parentView, ViewGroup rootadView, String appname, String appcat,
            String adposition,
            String adUnitId, int counterShowAds, int delayShowAds) {

        this.appname = appname;
        this.appcat = appcat;
        this.adposition = adposition;
        this.adUnitId = adUnitId;
        this.ct = ct;
        this.parentView = parentView;
        this.rootadView = rootadView;
        this.DEFAULT_COUNTER_CLICK = counterShowAds;
        this.DEFAULT_DELAY_SHOW_ADS = delayShowAds;
    }

    private BH() {

    }

    /**
     * Creates the instance lazily and, only on creation, stores FIRST_START = 1 so the next
     * addClick fires one interstitial. onDestroy clears bhAds, so the next call builds a new
     * instance and sets the flag again.
     */
    public static BH getInstance(Context context) {
        if (bhAds == null) {
            bhAds = new BH();
            Utils.saveIntSPR(FIRST_START, 1, context);
            return bhAds;
        } else {
            return bhAds;
        }
    }

    /**
     * Each non-null argument goes into the network extras under its own key; a null one is left
     * out rather than sent empty. "jb" always carries the string form of
     * RootSupport.isDeviceRooted(), and the builder also registers a test device id.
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

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().addNetworkExtras(ex).
                addTestDevice("D49D96608A2BD4C512401C1747D3D66C").build();
        return adRequest;
    }

    /**
     * Returns early when BHUtils.getAdsState reports ads off. Each call replaces the listener, and
     * onAdLoaded calls show, so every successful load is displayed immediately with no separate
     * show step.
     */
    public void loadAdFull(Context ct, String appView) {
        boolean isEnable = BHUtils.getAdsState(ct);
        if (!isEnable) {
            Log.i("Ads", "BHAds - loadAdFull - " + " ads disabled");
            return;
        }
        PublisherAdRequest adRequestAdview = getAdRequest(appname, appcat, adposition, appView);

        // The interstitial is created and given adUnitId only on the first call; later calls reuse
        // it, so a different adUnitId passed to init afterwards does not reach an existing adFull.
        if (adFull == null) {
            adFull = new PublisherInterstitialAd(ct);
            adFull.setAdUnitId(adUnitId);
        }

        AdListener adlistener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFull.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        };

        adFull.setAdListener(adlistener);
        adFull.loadAd(adRequestAdview);
    }

    private void showBanner() {
        // ran picks the unit: Cons.admob3 is used only when it is longer than 5 characters and ran
        // is even, roughly half the time. A negative ran gives ran % 2 of 0 or -1, so only even
        // values choose admob3 there as well.
        int ran = new Random().nextInt();

        adView = new PublisherAdView(this.ct);
        float width = ScreenUtils.getWindowsWidth(ct);
        float density = ct.getResources().getDisplayMetrics().density;
        // Window width in pixels is compared with 728 dp converted to pixels: at density 2.0 the
        // window needs at least 1456 px for a leaderboard, otherwise a standard banner is
        // requested.
        if (width >= 728 * density) {
            if (Cons.admob3.length() > 5 && ran % 2 == 0) {
                adView.setAdUnitId(Cons.admob3);
            } else {
                adView.setAdUnitId("/0000000000/AD_UNIT_728");
            }
            adView.setAdSizes(AdSize.LEADERBOARD);
        } else {
            if (Cons.admob3.length() > 5 && ran % 2 == 0) {
                adView.setAdUnitId(Cons.admob3);
            } else {
                adView.setAdUnitId("/0000000000/AD_UNIT_320");
            }
            adView.setAdSizes(AdSize.BANNER);
        }
        // The banner stays GONE until onAdLoaded makes it visible; when the load fails it is never
        // shown.
        adView.setVisibility(View.GONE);
        // Without rootadView the banner is still loaded but never attached to any layout.
        if (this.rootadView != null) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.rootadView.addView(adView, params);
        }
        AdListener adlistener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        };

        adRequestAdview = getAdRequest(appname, appcat, adposition, null);
        adView.setAdListener(adlistener);
        adView.loadAd(adRequestAdview);

        handler.postDelayed(runnable, 1);
        Log.i("Ads", adView.getAdUnitId());
    }

    /**
     * Resetting the count and time first means the minute threshold is measured from this call.
     * checkAds runs one second later, so only children already in parentView by then get tap
     * listeners.
     */
    public void onCreate() {
        Utils.saveIntSPR(COUNT_CLICK, 0, ct);
        Utils.saveLongSPR(PRE_TIME_CLICK, System.currentTimeMillis(), ct);
        showBanner();
        handler.postDelayed(checkAds, 1000);
    }

    /**
     * Walks parentView again after a second so clickable views added since onCreate start counting
     * taps; each view holds a single touch listener, so views that already had one get it
     * replaced, not doubled.
     */
    public void reloadAds() {
        handler.postDelayed(checkAds, 1000);
    }

    private Runnable checkAds = new Runnable() {
        @Override
        public void run() {
            checkShowAds(parentView);
        }
    };

    /**
     * Depth-first: children are visited before the view itself, and every clickable view, groups
     * included, gets a touch listener replacing any it had before.
     */
    private void checkShowAds(View mView) {
        if (mView != null) {
            if (mView instanceof ViewGroup) {
                // nếu là viewgroup thì nhận đc view con của
                // nó.
                int count = ((ViewGroup) mView).getChildCount();

                for (int i = 0; i < count; i++) { // lặp lại nó nếu có nhiều
                    View mchild = ((ViewGroup) mView).getChildAt(i);
                    checkShowAds(mchild);
                }
            }

            if (mView.isClickable()) {
                mView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN counts, so one tap adds exactly one however many move
                        // or up events follow.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            addClick();
                        }

                        // Returning false leaves the event unconsumed, so the view's own click and
                        // press handling still runs.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Stops the polling loop, destroys the banner and drops the singleton, so the next getInstance
     * re-arms the first-start interstitial.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (adView != null) {
            adView.destroy();
        }
        bhAds = null;
    }

    /**
     * Read-increment-write on the stored count. The first-start branch ignores both thresholds:
     * the first tap after the flag was set loads an interstitial straight away and clears the
     * flag, while the count still rises.
     */
    public void addClick() {
        int count = Utils.getIntSPR(COUNT_CLICK, ct);
        Utils.saveIntSPR(COUNT_CLICK, count + 1, ct);
        if (Utils.getIntSPR(FIRST_START, ct) == 1) {
            Utils.saveIntSPR(FIRST_START, 0, ct);
            loadAdFull(ct, "");
        }
    }
}
