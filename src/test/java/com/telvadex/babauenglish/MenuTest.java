/*
 * Opens the category menu, then taps each of the seven topic buttons in turn. For each one it
 * checks which fragment is shown and taps that screen's Back button before moving to the next. The
 * button and screen arrays are parallel, so index i pairs a button with the fragment it must open.
 * Reordering one array without the other breaks the test.
 */
package com.telvadex.babauenglish;

import static org.junit.Assert.assertEquals;

import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.fragment.ChaoDoiFragment;
import com.telvadex.babauenglish.fragment.DanhMucFragment;
import com.telvadex.babauenglish.fragment.DauHieuFragment;
import com.telvadex.babauenglish.fragment.DinhDuongFragment;
import com.telvadex.babauenglish.fragment.PhatTrienFragment;
import com.telvadex.babauenglish.fragment.TrieuTrungFragment;
import com.telvadex.babauenglish.fragment.TuDuyFragment;
import com.telvadex.babauenglish.fragment.TuVanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: the category menu opens its seven topics, the first through the interstitial, and Back
 * returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachTopicOpensItsScreen() {
        MainActivity activity = App.start();
        App.tap(activity, R.id.btdanhmuc);
        assertEquals(DanhMucFragment.class, App.screen(activity).getClass());

        int[] buttons = {R.id.btdauhieu, R.id.btgiaidoan, R.id.bttuantuoi, R.id.btsuckhoe,
                R.id.bttuvan, R.id.bttuduy, R.id.btchaodoi};
        Class<?>[] screens = {DauHieuFragment.class, TrieuTrungFragment.class,
                PhatTrienFragment.class, DinhDuongFragment.class, TuVanFragment.class,
                TuDuyFragment.class, ChaoDoiFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            App.tap(activity, buttons[i]);
            assertEquals(screens[i], App.screen(activity).getClass());
            // Each pass must end on the menu, because the next topic button is found on the menu
            // screen.
            App.tap(activity, backButtonOf(activity));
            assertEquals(DanhMucFragment.class, App.screen(activity).getClass());
        }
    }

    /**
     * The topic screens name their Back button btback or btquaylaidauhieu.
     */
    private static int backButtonOf(MainActivity activity) {
        // When btback is not found in the current view tree, btquaylaidauhieu is used.
        return activity.findViewById(R.id.btback) != null ? R.id.btback : R.id.btquaylaidauhieu;
    }
}
