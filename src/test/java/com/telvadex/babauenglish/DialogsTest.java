/*
 * Drives the two dialogs from a started MainActivity and checks what each tap leaves behind. The
 * info dialog's icons either switch the main screen to AboutFragment or start an activity, whose
 * intent is read back from the activity shadow. The mama dialog loads its HTML into a WebView and
 * closes on its button. A new DialogInfo is built and shown before each tap, because the first tap
 * is expected to dismiss the dialog.
 */
package com.telvadex.babauenglish;

import static com.telvadex.babauenglish.App.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.dialog.DialogInfo;
import com.telvadex.babauenglish.dialog.DialogMama;
import com.telvadex.babauenglish.fragment.AboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 21: DialogInfo and DialogMama for a caller that opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void infoDialogOpensAboutFeedbackAndRate() {
        MainActivity activity = App.start();
        DialogInfo info = new DialogInfo(activity);
        info.show();
        tap(info.ivthongtin);
        // The about icon both dismisses the dialog and replaces the fragment shown in the
        // activity.
        assertFalse(info.isShowing());
        assertEquals(AboutFragment.class, App.screen(activity).getClass());

        info = new DialogInfo(activity);
        info.show();
        tap(info.ivphanhoi);
        // The mail intent is carried in EXTRA_INTENT of the intent that was started, so the
        // subject is read from that inner intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.feedback_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        info = new DialogInfo(activity);
        info.show();
        tap(info.ivdanhgia);
        // getNextStartedActivity takes started intents in turn, so this is the intent from the
        // rate icon, not the earlier feedback one.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mamaDialogShowsItsPageAndCloses() {
        MainActivity activity = App.start();
        DialogMama mama = new DialogMama(activity, "<p>Rest often</p>");
        mama.show();
        WebView page = mama.wvDialogMama;
        // The HTML given to the constructor reaches the WebView unchanged through
        // loadDataWithBaseURL, which the shadow records.
        assertEquals("<p>Rest often</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        tap(mama.btclose);
        assertFalse(mama.isShowing());
    }
}
