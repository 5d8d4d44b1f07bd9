/*
 * Opens the category menu before each test and walks the children's topics. These are the poem and
 * story lists with their detail pages, music albums whose songs play through a MediaPlayer, the
 * name lists and horoscope pages, the picture pager and the growth table tabs. The music tests
 * register fake media in ShadowMediaPlayer before tapping a song. A song starts only after a 100
 * ms timer, so waitForSong lets real time pass and then runs the main looper. The row, page and
 * tab helpers come from GuidesTest.
 */
package com.telvadex.babauenglish.fragment;

import static com.telvadex.babauenglish.App.screen;
import static com.telvadex.babauenglish.App.sharedText;
import static com.telvadex.babauenglish.App.tap;
import static com.telvadex.babauenglish.App.tapRow;
import static com.telvadex.babauenglish.App.text;
import static com.telvadex.babauenglish.fragment.GuidesTest.page;
import static com.telvadex.babauenglish.fragment.GuidesTest.row;
import static com.telvadex.babauenglish.fragment.GuidesTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.App;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Jobs 9 to 12, 15 and 16: poems, stories, music, names, pictures and the growth table.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    private MainActivity activity;

    @Before
    public void openMenu() {
        activity = App.start();
        tap(activity, R.id.btdanhmuc);
    }

    @Test
    public void poemsListAndPoem() {
        tap(activity, R.id.bttuduy);
        tap(activity, R.id.bttho);
        ListView list = activity.findViewById(R.id.lvtho);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 of the two poems reads Little Star.
        assertEquals("Little Star", row(list, 0));

        // Tapping row 1 opens its detail fragment with that poem's title and text, and sharing
        // sends the poem body.
        tapRow(list, 1);
        assertEquals(DetailThoFragment.class, screen(activity).getClass());
        assertEquals("Sleepy Moon", text(activity, R.id.tvtitle));
        assertTrue(text(activity, R.id.tvcontent).startsWith("The moon is yawning"));
        tap(activity, R.id.btsharedetail);
        assertTrue(sharedText(activity).startsWith("The moon is yawning"));
    }

    @Test
    public void storiesListAndStory() {
        tap(activity, R.id.bttuduy);
        tap(activity, R.id.bttruyen);
        // Stories reuse the lvtho list id with a different screen title.
        ListView list = activity.findViewById(R.id.lvtho);
        assertEquals("Stories for Children", text(activity, R.id.tvtitle));
        assertEquals(2, list.getAdapter().getCount());

        tapRow(list, 0);
        assertEquals(DetailTruyenFragment.class, screen(activity).getClass());
        assertEquals("The Brave Little Duck", text(activity, R.id.tvtitle));
        assertTrue(text(activity, R.id.tvcontent).startsWith("A little duck"));
    }

    private static String songUrl(String file) {
        // A song's data source is built from its file name. Fake media must be registered under
        // this same source, or the player has nothing to play.
        return "http://audio.example/smedia/babau/music/" + file + ".mp3";
    }

    /**
     * Waits for the 100 ms timer that starts the chosen song.
     */
    private static void waitForSong() throws InterruptedException {
        // Sleeping 300 ms lets the timer's real time pass. idleFor then runs the main looper
        // through 100 ms, so the work the timer posted is done.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void songOfAnAlbumPlaysPausesResumesAndPlaysAfterTheAppResumes() throws InterruptedException {
        // As on a device, a call in a state that does not allow it throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // MediaInfo(60000, 0) gives each song a 60 s length and preparation with no delay.
        for (String file : new String[]{"lullaby_1", "lullaby_2"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songUrl(file)),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        tap(activity, R.id.bttuduy);
        tap(activity, R.id.btnhac);
        ListView albums = activity.findViewById(R.id.lvtho);
        // Six albums, and row 0 opens the Lullabies album.
        assertEquals(6, albums.getAdapter().getCount());
        tapRow(albums, 0);

        DetailNhacFragment detail = (DetailNhacFragment) screen(activity);
        assertEquals("Lullabies", text(activity, R.id.tvtitle));
        ListView songs = activity.findViewById(R.id.lvtho);
        // Album 1 is sorted by song name.
        View first = songs.getAdapter().getView(0, null, songs);
        TextView title = first.findViewById(R.id.tvtitle);
        assertEquals("Hush Little Baby", title.getText().toString());

        // The click goes to the title view, which carries the handler that picks the song.
        title.performClick();
        waitForSong();
        assertEquals("Hush Little Baby", text(activity, R.id.tvsong));
        // The shadow of the fragment's current player follows its state through the steps below.
        ShadowMediaPlayer player = shadowOf(detail.mp);
        assertEquals(DataSource.toDataSource(songUrl("lullaby_1")), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // btselect toggles the same player, first to PAUSED and then back to STARTED.
        tap(activity, R.id.btselect);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        tap(activity, R.id.btselect);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The app goes to the background and comes back: a tapped song plays again.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        // Pausing the activity takes this player to END. The later check reads detail.mp again,
        // because the player in use after resuming is checked there.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        instrumentation.callActivityOnResume(activity);
        App.idle();
        title.performClick();
        waitForSong();

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(detail.mp).getState());
        // The loading dialog is hidden once the song is playing.
        assertEquals(View.GONE,
                ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
    }

    @Test
    public void songLoadsWhileTheScreenRunsAndAFailedLoadIsReported() throws InterruptedException {
        // The first song takes 2 s to load; the second one never loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songUrl("lullaby_1")),
                new ShadowMediaPlayer.MediaInfo(60000, 2000));
        // A preparation delay of -1 never completes, so the error listener is called by hand
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songUrl("lullaby_2")),
                new ShadowMediaPlayer.MediaInfo(60000, -1));
        tap(activity, R.id.bttuduy);
        tap(activity, R.id.btnhac);
        tapRow(activity.findViewById(R.id.lvtho), 0);
        DetailNhacFragment detail = (DetailNhacFragment) screen(activity);
        ListView songs = activity.findViewById(R.id.lvtho);

        songs.getAdapter().getView(0, null, songs).findViewById(R.id.tvtitle).performClick();
        waitForSong();
        // Only 100 ms of looper time has passed of the 2 s load, so the player is still preparing
        // and the loading dialog is visible.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(detail.mp).getState());
        assertEquals(View.VISIBLE,
                ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
        App.idle();
        App.idle();
        // The two idle passes reach the end of preparation and the start that follows it.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(detail.mp).getState());

        songs.getAdapter().getView(1, null, songs).findViewById(R.id.tvtitle).performClick();
        waitForSong();
        // An IO error on the second song must hide the loading dialog and show a toast.
        shadowOf(detail.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN,
                MediaPlayer.MEDIA_ERROR_IO);
        App.idle();
        assertEquals(View.GONE,
                ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
        assertEquals("The song could not be played.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumsFiveAndSixKeepStorageOrder() {
        tap(activity, R.id.bttuduy);
        tap(activity, R.id.btnhac);
        tapRow((ListView) activity.findViewById(R.id.lvtho), 4);
        assertEquals("Piano Dreams", text(activity, R.id.tvtitle));
        ListView songs = activity.findViewById(R.id.lvtho);
        // Album 5 keeps its songs in storage order, Starlight before Moonlight, unlike album 1,
        // which is sorted by name.
        assertEquals("Starlight", row(songs, 0));
        assertEquals("Moonlight", row(songs, 1));
    }

    @Test
    public void boyAndGirlNamesHoroscopeAndNamingArticle() {
        tap(activity, R.id.btchaodoi);
        tap(activity, R.id.btdauhieu1);
        ListView names = activity.findViewById(R.id.lvdinhduong);
        assertEquals("Adam", row(names, 0));
        tap(activity, R.id.btbegai);
        // Switching to girls' names refreshes the list, so it is looked up again.
        names = activity.findViewById(R.id.lvdinhduong);
        assertEquals("Alice", row(names, 0));
        assertEquals(3, names.getAdapter().getCount());

        tap(activity, R.id.btnamsinh);
        ListView years = activity.findViewById(R.id.lvtho);
        assertEquals("Choose name by horoscope", text(activity, R.id.tvtitle));
        assertEquals(3, years.getAdapter().getCount());
        tapRow(years, 1);
        assertEquals(DetailNamSinhFragment.class, screen(activity).getClass());
        assertEquals("Born in the Year of the Ox", text(activity, R.id.tvtitle));
        assertTrue(text(activity, R.id.tvcontent).contains("patient and hard-working"));

        // Two Back presses leave the horoscope page and then the year list, returning to the
        // screen where btchonten is found.
        activity.onBackPressed();
        App.idle();
        activity.onBackPressed();
        App.idle();
        tap(activity, R.id.btchonten);
        assertEquals(DetailTenBeFragment.class, screen(activity).getClass());
        // The article's HTML keeps its line breaks as <br/> tags.
        assertTrue(page(activity, R.id.wvDetailTamly)
                .contains("family name to hear how it sounds.<br/>Think about"));
    }

    @Test
    public void picturesCountFiftySevenPagesAndStep() {
        tap(activity, R.id.btchaodoi);
        tap(activity, R.id.btdauhieu5);
        ViewPager pager = activity.findViewById(R.id.vpDetail);
        assertEquals(57, pager.getAdapter().getCount());
        // tvso shows the 1-based page number over the page count.
        assertEquals("1/57", text(activity, R.id.tvso));

        tap(activity, R.id.btnextlist);
        // Nothing draws here, so the page scroll is stepped by hand.
        for (int i = 0; i < 10; i++) {
            // Each computeScroll advances the smooth scroll by one step, and ten steps with idle
            // passes let it settle on page 1.
            pager.computeScroll();
            App.idle();
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/57", text(activity, R.id.tvso));
        tap(activity, R.id.btbacklist);
        // Back moves the current item straight to page 0.
        assertEquals(0, pager.getCurrentItem());

        // A swipe moves the page that Next and Back step from.
        pager.setCurrentItem(3);
        tap(activity, R.id.btnextlist);
        assertEquals(4, pager.getCurrentItem());
        // Page 56 is the last, so Next stays there and Back then moves to 55.
        pager.setCurrentItem(56);
        tap(activity, R.id.btnextlist);
        tap(activity, R.id.btbacklist);
        assertEquals(55, pager.getCurrentItem());
    }

    @Test
    public void growthTableByMonthRangeAndShare() {
        tap(activity, R.id.btchaodoi);
        tap(activity, R.id.btdauhieu6);
        ListView rows = activity.findViewById(R.id.lvtritue);
        // The first tab lists five rows.
        assertEquals(5, rows.getAdapter().getCount());

        tapTab(activity, "13->24 Month");
        rows = activity.findViewById(R.id.lvtritue);
        assertEquals(4, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        // The month range and the height line of a row sit in separate text views.
        assertEquals("13 - 15 months", ((TextView) first.findViewById(R.id.tvthang)).getText());
        assertEquals("- Height: 76.9 - 79.1 cm (boy), 75.2 - 77.5 cm (girl)",
                ((TextView) first.findViewById(R.id.tvchieucaocontent)).getText().toString());
        tapTab(activity, "25->32 Month");
        tap(activity, R.id.btsharedetail);
        // Share sends the shown tab's rows as text, with each row's month range followed by its
        // height line on the next line.
        assertTrue(sharedText(activity).startsWith("25 - 26 months\n- Height: 88.0 - 88.8 cm (boy)"));
    }
}
