/*
 * Runs Robolectric tests that start the real MainActivity through App, or a bare Activity for BH,
 * and drive time by idling the main looper. openGate runs before every test so that each one
 * begins with the interstitial gate open. The MainActivity tests check what the user sees and
 * which screen is in content_frame. The BH test reads its state from shared preferences and from a
 * private field.
 */
package com.telvadex.babauenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.telvadex.ads.BH;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.fragment.DanhMucFragment;
import com.telvadex.babauenglish.fragment.DauHieuFragment;
import com.telvadex.babauenglish.fragment.HomeFragment;
import com.telvadex.frame.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Jobs 19 and 20: the bottom banner, the interstitial gate and the reconnect receiver of
 * AdmobManager, and the tap-counting BH.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void openGate() {
        // The manager is a process-wide singleton; an earlier test may have closed its gate.
        AdmobManager.getInstance(null).allowShowQCFull = true;
    }

    /**
     * Only children that are PublisherAdViews and are shown count, so a hidden or non-ad child is
     * ignored.
     */
    private static int banners(RelativeLayout rootadView) {
        int count = 0;
        for (int i = 0; i < rootadView.getChildCount(); i++) {
            if (rootadView.getChildAt(i) instanceof PublisherAdView
                    && rootadView.getChildAt(i).isShown()) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerShowsInRootadViewAfterStart() {
        // start idles for a second, so the banner has been added and laid out before the checks.
        MainActivity activity = App.start();
        RelativeLayout rootadView = activity.findViewById(R.id.rootadView);

        assertEquals(1, banners(rootadView));
        assertEquals(activity.getResources().getColor(R.color.ads),
                ((ColorDrawable) rootadView.getBackground()).getColor());
        // getPx(60) turns 60 into pixels the same way the manager sizes the container.
        assertEquals(AdmobManager.getInstance(activity).getPx(60),
                rootadView.getLayoutParams().height);
    }

    @Test
    public void firstGatedTapShowsInterstitialThenOpensScreenSecondOpensAtOnce() {
        MainActivity activity = App.start();
        AdmobManager ads = AdmobManager.getInstance(activity);
        // The interstitial is captured before the tap, so the checks below can tell the one shown
        // apart from a reloaded one.
        PublisherInterstitialAd shown = ads.adFull;
        assertTrue(shown.isLoaded());

        // The first gated tap closes the gate at once, before any time passes.
        activity.findViewById(R.id.btdanhmuc).performClick();
        assertFalse(ads.allowShowQCFull);
        // At 699 ms the shown interstitial is no longer loaded, but home is still on screen. One
        // more millisecond reaches 700 ms and the category screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertFalse(shown.isLoaded());
        assertTrue(App.screen(activity) instanceof HomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(App.screen(activity) instanceof DanhMucFragment);
        // adFull is read again here, because after showing it holds a loaded interstitial ready
        // for the next time.
        assertTrue(ads.adFull.isLoaded());

        // With the gate now closed, a plain idle with no time advance is enough for this screen to
        // open.
        activity.findViewById(R.id.btdauhieu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.screen(activity) instanceof DauHieuFragment);
    }

    @Test
    public void connectivityBroadcastsKeepOneBanner() {
        MainActivity activity = App.start();
        RelativeLayout rootadView = activity.findViewById(R.id.rootadView);
        PublisherInterstitialAd interstitial = AdmobManager.getInstance(activity).adFull;

        // Three broadcasts with a network and then one without must still leave exactly one child
        // and the same interstitial object.
        for (int i = 0; i < 3; i++) {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            App.idle();
        }
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        App.idle();

        assertEquals(1, rootadView.getChildCount());
        assertSame(interstitial, AdmobManager.getInstance(activity).adFull);
    }

    /**
     * adFull is private in BH, so reflection reads it.
     */
    private static PublisherInterstitialAd interstitialOf(BH bh) throws Exception {
        Field adFull = BH.class.getDeclaredField("adFull");
        adFull.setAccessible(true);
        return (PublisherInterstitialAd) adFull.get(bh);
    }

    /**
     * Raw down and up events go through dispatchTouchEvent, which reaches touch listeners that
     * performClick would bypass.
     */
    private static void touch(Button button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void bhShowsBannerThenInterstitialOnFirstTapAndAfterTapsAndMinutes() throws Exception {
        // A bare Activity with its own parent and ad container tests BH apart from MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parentView = new FrameLayout(activity);
        RelativeLayout rootadView = new RelativeLayout(activity);
        Button button = new Button(activity);
        parentView.addView(button);
        parentView.addView(rootadView);
        activity.setContentView(parentView);

        BH bh = BH.getInstance(activity);
        bh.init(activity, parentView, rootadView, "app", "cat", "bottom", "/0000000000/AD_UNIT", 3, 2);
        bh.onCreate();
        App.idle();
        assertEquals(1, banners(rootadView));

        // The first tap after start loads an interstitial, which shows once it has loaded.
        assertNull(interstitialOf(bh));
        touch(button);
        App.idle();
        PublisherInterstitialAd interstitial = interstitialOf(bh);
        assertFalse(interstitial.isLoaded());
        // The counter in shared preferences records each tap, starting at 1 here.
        assertEquals(1, Utils.getIntSPR(BH.COUNT_CLICK, activity));

        // Three taps are not enough while the two minutes have not passed.
        touch(button);
        touch(button);
        App.idle();
        assertEquals(3, Utils.getIntSPR(BH.COUNT_CLICK, activity));

        // Two minutes later the next check shows an interstitial and starts a new round.
        Utils.saveLongSPR(BH.PRE_TIME_CLICK, System.currentTimeMillis() - 2 * 60 * 1000, activity);
        App.idle();
        assertEquals(0, Utils.getIntSPR(BH.COUNT_CLICK, activity));
        bh.onDestroy();
    }
}
