/*
 * Checks the home screen's count from the last-period date, which is kept in default
 * SharedPreferences under key1. The screen shows the due date 280 days on, the weeks and days
 * passed, and a progress bar sized in proportion to 280 days. Expected dates are built from the
 * current clock and formatted with ActionDate.convertDateToString, so the assertions hold on any
 * day. Some tests seed the preference before App.start. Others change the date through the dialog
 * and then start a second activity to check that the choice persisted.
 */
package com.telvadex.babauenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.DatePicker;

import com.telvadex.babauenglish.activity.ActionDate;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Jobs 1 and 2: the home screen counts from the last-period date, and the date dialog changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Today shifted by the given number of days, in the same text form the screen shows.
     */
    private static String daysFromToday(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        return ActionDate.convertDateToString(date);
    }

    private static void storeLastPeriod(String date) {
        // Written before App.start in the tests that use it, so the activity starts with this
        // date.
        PreferenceUtil.setPreference(RuntimeEnvironment.getApplication(), "key1", date);
    }

    /**
     * Width of the progress bar inside lnthanhdo, whose 150dp stand for 280 days.
     */
    private static int barWidth(MainActivity activity) {
        // Reads the width set in the layout params, which is the value the screen assigns, not a
        // measured width.
        return activity.findViewById(R.id.tvthanhdo).getLayoutParams().width;
    }

    private static int fullBar(MainActivity activity) {
        return activity.findViewById(R.id.lnthanhdo).getLayoutParams().width;
    }

    @Test
    public void firstStartStoresTodayAndShowsDueDate() {
        MainActivity activity = App.start();

        // With no stored date, the first start takes today, so the due date is 280 days ahead and
        // no weeks have passed.
        assertEquals(daysFromToday(0), App.text(activity, R.id.tvngaykinhcuoi));
        assertEquals(daysFromToday(280), App.text(activity, R.id.tvdudoan));
        assertEquals("0 weeks and 0 days have passed since the start of your pregnancy",
                App.text(activity, R.id.tvtinhtuoi));
        // The first start also writes today back under key1.
        assertEquals(daysFromToday(0), PreferenceManager
                .getDefaultSharedPreferences(activity).getString("key1", null));
    }

    @Test
    public void storedDateGivesWeeksDaysAndBarInProportion() {
        storeLastPeriod(daysFromToday(-100));
        MainActivity activity = App.start();

        assertEquals(daysFromToday(-100), App.text(activity, R.id.tvngaykinhcuoi));
        assertEquals(daysFromToday(180), App.text(activity, R.id.tvdudoan));
        // 100 days is 14 full weeks (98 days) plus 2 days.
        assertEquals("14 weeks and 2 days have passed since the start of your pregnancy",
                App.text(activity, R.id.tvtinhtuoi));
        // The bar width is the full width times days over 280, in integer division. With a full
        // width of 420, 100 days gives 150.
        assertEquals(fullBar(activity) * 100 / 280, barWidth(activity));
        assertTrue(barWidth(activity) > 0);
    }

    @Test
    public void dayDistanceIgnoresTheMillisecondsBetweenTwoReadsOfTheClock() {
        Calendar now = Calendar.getInstance();
        Calendar tomorrowReadEarlier = (Calendar) now.clone();
        tomorrowReadEarlier.add(Calendar.DATE, 1);
        // Five milliseconds short of a whole day, as two reads of the clock would be. Truncating
        // the raw millisecond gap would give 0, while the expected -1 shows whole calendar days
        // are counted, as the first date minus the second.
        tomorrowReadEarlier.add(Calendar.MILLISECOND, -5);
        Calendar pastReadEarlier = (Calendar) now.clone();
        pastReadEarlier.add(Calendar.DATE, -100);
        pastReadEarlier.add(Calendar.MILLISECOND, -5);

        assertEquals(-1, ActionDate.khoangcach2ngay(now, tomorrowReadEarlier));
        assertEquals(100, ActionDate.khoangcach2ngay(now, pastReadEarlier));
    }

    @Test
    public void tomorrowIsNotPregnantYetOnTheDialogAndTheNextStart() {
        MainActivity activity = App.start();
        App.tap(activity, R.id.tvngaykinhcuoi);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        ((DatePicker) dialog.findViewById(R.id.dpngaykinhcuoi)).updateDate(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        App.tap(dialog.findViewById(R.id.btok));
        // A date after today reads as not yet pregnant, and the bar is left empty.
        assertEquals("You're not pregnant yet.", App.text(activity, R.id.tvtinhtuoi));
        assertEquals(0, barWidth(activity));

        MainActivity next = App.start();
        assertEquals(daysFromToday(1), App.text(next, R.id.tvngaykinhcuoi));
        // The due date still counts 280 days from the stored date, so tomorrow plus 280 is 281
        // days from today.
        assertEquals(daysFromToday(281), App.text(next, R.id.tvdudoan));
        assertEquals("You're not pregnant yet.", App.text(next, R.id.tvtinhtuoi));
        assertEquals(0, barWidth(next));
    }

    @Test
    public void dialogDateIsShownStoredAndKeptForNextStart() {
        MainActivity activity = App.start();
        App.tap(activity, R.id.tvngaykinhcuoi);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.findViewById(R.id.dpngaykinhcuoi);
        // The picker opens on today's date, the date stored at first start.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -300);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        App.tap(dialog.findViewById(R.id.btok));

        // 300 days is 20 past the 280-day due date, and 20 days is 2 weeks and 6 days since birth.
        String born = "2 weeks and 6 days have passed since the baby was born.";
        assertFalse(dialog.isShowing());
        assertEquals(daysFromToday(-300), App.text(activity, R.id.tvngaykinhcuoi));
        assertEquals(daysFromToday(-20), App.text(activity, R.id.tvdudoan));
        assertEquals(born, App.text(activity, R.id.tvtinhtuoi));
        // Past term, the bar fills the whole container.
        assertEquals(fullBar(activity), barWidth(activity));

        MainActivity next = App.start();
        assertEquals(daysFromToday(-300), App.text(next, R.id.tvngaykinhcuoi));
        assertEquals(born, App.text(next, R.id.tvtinhtuoi));
        assertEquals(fullBar(next), barWidth(next));
    }
}
