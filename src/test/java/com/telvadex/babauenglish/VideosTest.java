/*
 * Reaches the two video screens through menu taps on a MainActivity. It then builds the activity
 * class named by the started intent, using that same intent, and checks which video id is cued.
 * The cued id is read as the text of the youtube_view view. The tests also check the list rows and
 * where the toolbar buttons lead.
 */
package com.telvadex.babauenglish;

import static com.telvadex.babauenglish.App.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.activity.YoutubeActivity;
import com.telvadex.babauenglish.activity.YoutubeActivity2;
import com.telvadex.babauenglish.fragment.DanhMucFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 13 and 14: the two video screens of For Newborn Babies.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static String cued(Activity activity) {
        return App.text(activity, R.id.youtube_view);
    }

    private static Activity openFromMenu(int button) {
        MainActivity main = App.start();
        App.tap(main, R.id.btdanhmuc);
        App.tap(main, R.id.btchaodoi);
        App.tap(main, button);
        // The menu tap only records an intent. The target activity is then created by hand from
        // its class and that intent, so it receives the same extras.
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity videos = Robolectric.buildActivity(
                shadowOf(started).getIntentClass().asSubclass(Activity.class), started).setup().get();
        App.idle();
        return videos;
    }

    @Test
    public void babyVideosComeFromTheDatabaseAndCueOnTap() {
        Activity videos = openFromMenu(R.id.btdauhieu3);
        assertEquals(YoutubeActivity.class, videos.getClass());
        // The first video is cued as soon as the screen starts, before any row is tapped.
        assertEquals("v9oxyswY8fs", cued(videos));

        ListView list = videos.findViewById(R.id.lvvideo);
        assertEquals(3, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Twins talking to each other",
                ((TextView) second.findViewById(R.id.tvcontent)).getText().toString());
        ImageView thumbnail = second.findViewById(R.id.ivimage);
        // The cast requires the thumbnail to be a BitmapDrawable, and its bitmap must be present.
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
        tapRow(list, 1);
        // Tapping row 1 cues that row's id in place of the first one.
        assertEquals("babyvideo02", cued(videos));

        App.tap(videos, R.id.bthome);
        // Home starts MainActivity, while Back finishes the video screen itself.
        assertEquals(MainActivity.class.getName(),
                shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        App.tap(videos, R.id.btback);
        assertTrue(videos.isFinishing());
    }

    @Test
    public void pregnancyVideosListSevenAndMenuOpensCategories() {
        Activity videos = openFromMenu(R.id.btdauhieu4);
        assertEquals(YoutubeActivity2.class, videos.getClass());
        assertEquals("Videos", App.text(videos, R.id.tvtitle));
        assertEquals("WH9ZJu4wRUE", cued(videos));
        ListView list = videos.findViewById(R.id.lvvideo);
        assertEquals(7, list.getAdapter().getCount());
        tapRow(list, 2);
        assertEquals("7PdhyILtd1I", cued(videos));

        App.tap(videos, R.id.btdanhmuc);
        Intent started = shadowOf(videos).getNextStartedActivity();
        // The intent from the category button is given to a new MainActivity, which must open on
        // the category menu.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        App.idle();
        assertEquals(DanhMucFragment.class, App.screen(main).getClass());
    }
}
