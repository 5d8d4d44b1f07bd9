/*
 * Opens Settings from a new MainActivity before each test. It checks the four actions by what they
 * leave in Robolectric's shadows: the About fragment and its WebView text, the permission request
 * and then the shared text, and the view and mail intents that were started.
 */
package com.telvadex.babauenglish;

import static com.telvadex.babauenglish.App.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.fragment.AboutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 18: Settings opens the About page, shares the app once storage may be used, rates it and
 * writes feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void openSettings() {
        activity = App.start();
        tap(activity, R.id.btsetting);
    }

    @Test
    public void infoOpensAboutPage() {
        tap(activity, R.id.btinfo);
        // The About page's HTML must contain the support address taken from the string resources.
        assertEquals(AboutFragment.class, App.screen(activity).getClass());
        WebView page = activity.findViewById(R.id.wvDetail);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                .contains(activity.getString(R.string.email_support)));
    }

    @Test
    public void shareAsksForStorageFirstThenSharesStoreLink() {
        tap(activity, R.id.btshare);
        // Without the storage permission, the first tap starts the system permission request
        // instead of sharing.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());

        // Granting through the application shadow lets the second tap go straight to sharing.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(activity, R.id.btshare);
        assertTrue(App.sharedText(activity).endsWith(
                "details?id=com.telvadex.babauenglish&hl=en"));
    }

    @Test
    public void rateOpensStoreAndFeedbackWritesMail() {
        tap(activity, R.id.btrate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating intent's data must name the app's package.
        assertTrue(rate.getData().toString().contains("id=com.telvadex.babauenglish"));

        tap(activity, R.id.btfeedback);
        // The mail intent is carried in EXTRA_INTENT of the started intent. Its first recipient is
        // the support address, and its body includes device details.
        Intent mail = shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.email_support),
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("My device:"));
    }
}
