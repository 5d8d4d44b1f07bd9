/*
 * Drives the app's guide screens through Robolectric. Each test starts MainActivity with App.start
 * and opens the category menu. It then taps buttons, tabs and list rows, and checks the titles,
 * texts, web pages and shared text that result. The helpers row, page and tapTab look views up by
 * id on the activity, so each one acts on whatever fragment the last tap showed. The looping tests
 * go back with onBackPressed and then App.idle before the next tab, so each lookup sees the
 * category screen again rather than the detail page.
 */
package com.telvadex.babauenglish.fragment;

import static com.telvadex.babauenglish.App.screen;
import static com.telvadex.babauenglish.App.sharedText;
import static com.telvadex.babauenglish.App.tap;
import static com.telvadex.babauenglish.App.tapRow;
import static com.telvadex.babauenglish.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.App;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 4 to 8: the guides of the category menu, each list from the shipped content, its detail
 * page and the Share button.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    /**
     * openMenu recreates the activity before every test, so no test sees screens left behind by
     * another.
     */
    private MainActivity activity;

    @Before
    public void openMenu() {
        activity = App.start();
        // Every test starts on the screen that btdanhmuc opens, and their first taps expect that
        // screen's buttons.
        tap(activity, R.id.btdanhmuc);
    }

    /**
     * The text shown in row position of a title list.
     */
    static String row(ListView list, int position) {
        // Builds a new row view from the adapter with no recycled view, so a row can be read even
        // if the list was never laid out or scrolled to it.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvtitle)).getText().toString();
    }

    static String page(MainActivity activity, int webViewId) {
        WebView webView = activity.findViewById(webViewId);
        // Reads the HTML last given to loadDataWithBaseURL, as the Robolectric shadow records it,
        // rather than anything rendered.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Taps the tab with this label in the horizontal bar of the list screens.
     */
    static void tapTab(MainActivity activity, String label) {
        LinearLayout bar = activity.findViewById(R.id.horizontalbar);
        // Walks the bar's children in order and taps the first whose label matches exactly; each
        // child is cast to Button, so any other kind of child view throws ClassCastException.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((Button) bar.getChildAt(i)).getText().toString().equals(label)) {
                tap(bar.getChildAt(i));
                return;
            }
        }
        // Fails with the missing label rather than leaving the screen unchanged and letting later
        // checks fail for an unclear reason.
        throw new AssertionError("no tab " + label);
    }

    @Test
    public void preparationArticleShowsAndShares() {
        tap(activity, R.id.btdauhieu);
        tap(activity, R.id.btdauhieu6);

        assertEquals("Pregnancy signs", text(activity, R.id.tvtitletamly));
        // The web page joins lines with <br/>, while the shared text below uses newlines, so the
        // same content is checked in both forms.
        assertTrue(page(activity, R.id.wvDetailTamly).contains(". Sore Breasts<br/>. Nausea"));
        tap(activity, R.id.btsharedetail);
        assertTrue(sharedText(activity).startsWith(". Shortness of Breath\n. Sore Breasts\n"));
    }

    @Test
    public void symptomsOfEachTrimesterOpenTheirDetail() {
        tap(activity, R.id.btgiaidoan);
        // The list is found once, before any trimester button is tapped, and every later count and
        // row is read through this same ListView.
        ListView list = activity.findViewById(R.id.lvtrieutrung);
        tap(activity, R.id.btgiua);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Backache", row(list, 0));
        tap(activity, R.id.btcuoi);
        assertEquals("Swollen feet", row(list, 0));
        tap(activity, R.id.btdau);
        assertEquals(3, list.getAdapter().getCount());

        tapRow(list, 1);
        assertEquals(DetailTrieuTrungFragment.class, screen(activity).getClass());
        assertEquals("Tiredness", text(activity, R.id.tvtitle));
        String content = text(activity, R.id.tvcontent);
        assertTrue(content.startsWith("Rising progesterone"));
        tap(activity, R.id.btsharedetail);
        // Sharing must send exactly the content shown, with nothing added before or after it.
        assertEquals(content, sharedText(activity));
    }

    @Test
    public void weekButtonsShowThatWeekAndZoom() {
        tap(activity, R.id.bttuantuoi);
        assertEquals("Week 1", text(activity, R.id.tvtitle));
        assertTrue(text(activity, R.id.tvbaby).startsWith("Week 1: "));
        LinearLayout weeks = activity.findViewById(R.id.horizontalbar);
        // The bar holds one tab per week, 40 in all, and tapTab finds a tab by its label, e.g.
        // "Week 12".
        assertEquals(40, weeks.getChildCount());

        tapTab(activity, "Week 12");
        assertEquals("Week 12", text(activity, R.id.tvtitle));
        assertTrue(text(activity, R.id.tvbaby).startsWith("Week 12: Reflexes develop"));
        assertTrue(text(activity, R.id.tvmama).contains("first scan"));
        ImageView picture = activity.findViewById(R.id.ivweek);
        // The cast expects a BitmapDrawable; any other drawable fails the test with
        // ClassCastException instead of an assertion message.
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());

        tap(activity, R.id.btzoommama);
        // The zoom button opens a dialog, and the latest dialog is the one whose text is compared
        // with the mother's text.
        TextView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.tvcontentbaby);
        assertEquals(text(activity, R.id.tvmama), zoomed.getText().toString());
    }

    @Test
    public void nutritionCategoriesOpenTheirDetailPages() {
        tap(activity, R.id.btsuckhoe);
        // Each entry holds the tab label (which also becomes the list title), the first row's
        // title, and a phrase its detail page contains.
        String[][] firstRows = {{"Pregnancy Nutrition", "Folic acid", "400 micrograms"},
                {"Healthcare", "Prenatal checkups", "blood pressure"},
                {"Medicines During Pregnancy", "Paracetamol", "first choice"},
                {"Common Diseases During Pregnancy", "Gestational diabetes", "glucose test"},
                {"Foods During Pregnancy", "Spinach omelette", "Beat two eggs"}};
        for (String[] category : firstRows) {
            tapTab(activity, category[0]);
            ListView list = activity.findViewById(R.id.lvdinhduong);
            assertEquals(category[0], text(activity, R.id.tvtitle));
            assertTrue(list.getAdapter().getCount() >= 2);
            tapRow(list, 0);
            assertEquals(category[1], text(activity, R.id.tvtitle));
            assertTrue(page(activity, R.id.wvDetailTamly).contains(category[2]));
            // Going back and then idling the main looper lets the fragment change finish before
            // the next tab is looked up.
            activity.onBackPressed();
            App.idle();
        }
        // The foods show their picture above the text, whose lines become <br/>.
        tapRow((ListView) activity.findViewById(R.id.lvdinhduong), 0);
        String html = page(activity, R.id.wvDetailTamly);
        assertTrue(html.contains("<img src='file:///android_asset/imagesdinhduong/spinach.jpg' />"));
        assertTrue(html.contains("all the way through.<br/>Serve with"));
        tap(activity, R.id.btsharedetail);
        assertTrue(sharedText(activity).contains("all the way through.\nServe with"));
    }

    @Test
    public void commonQuestionsListEachCategory() {
        tap(activity, R.id.bttuvan);
        String[][] firstRows = {{"Fashion for Pregnant Women", "Comfortable shoes", "low, wide heels"},
                {"Sex During Pregnancy", "Is sex safe during pregnancy?", "amniotic fluid"},
                {"Tips During Pregnancy", "Sleeping on your side", "pillow behind"},
                {"Common Questions for Mother", "Can I drink coffee?", "200 mg"},
                {"Common Questions for Baby", "How often does a newborn eat?", "8 to 12 times"}};
        for (String[] category : firstRows) {
            tapTab(activity, category[0]);
            ListView list = activity.findViewById(R.id.lvdinhduong);
            assertTrue(list.getAdapter().getCount() >= 2);
            tapRow(list, 0);
            // Unlike the nutrition detail, these answers open DetailTuVanFragment and show plain
            // text in tvcontent rather than a web page.
            assertEquals(DetailTuVanFragment.class, screen(activity).getClass());
            assertEquals(category[1], text(activity, R.id.tvtitle));
            assertTrue(text(activity, R.id.tvcontent).contains(category[2]));
            activity.onBackPressed();
            App.idle();
        }
        tapTab(activity, "Essential Things");
        ListView list = activity.findViewById(R.id.lvdinhduong);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Baby bodysuits", ((TextView) first.findViewById(R.id.tvtitle)).getText());
        // Rows of Essential Things also carry a quantity in tvsoluong.
        assertEquals("6 pieces", ((TextView) first.findViewById(R.id.tvsoluong)).getText());
        Fragment before = screen(activity);
        tapRow(list, 0);
        // Tapping an Essential Things row opens nothing: the same fragment object is still on
        // screen.
        assertEquals(before, screen(activity));
    }
}
