/*
 * Opens the diary from the home screen before each test and drives its calendar through the
 * GridView adapter. Tapping day cells loads the entry fields for that day, and saving writes a row
 * keyed by a day/month/year string. The month buttons and Today change the heading and the fields.
 * Cells are found by walking the adapter items, because the leading and trailing days of
 * neighbouring months shift where a day sits. Two tests build GridCellAdapter and CalendarUtil
 * directly with fixed dates, so their grid and lunar checks do not depend on the day the tests
 * run.
 */
package com.telvadex.babauenglish;

import static com.telvadex.babauenglish.App.tap;
import static com.telvadex.babauenglish.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.GridCellAdapter;
import com.telvadex.babauenglish.database.DataAdapter;
import com.telvadex.babauenglish.model.MonthObject;
import com.telvadex.babauenglish.utils.CalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * Job 17: the diary's month grid, its entries by day, and the lunar dates it converts to.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Both fields are set again by openDiary before each test, so no state carries over between
     * tests.
     */
    private MainActivity activity;
    private GridView grid;

    @Before
    public void openDiary() {
        activity = App.start();
        tap(activity, R.id.btnhatky);
        // Only the view is kept here: cellOf reads the grid's adapter on every call, so a lookup
        // after a month change sees whatever adapter the grid holds then.
        grid = activity.findViewById(R.id.gr_calendarGridView);
    }

    /**
     * Position of the cell of that day of the month shown; other=true picks a cell of the next or
     * previous month.
     */
    private int cellOf(int day, boolean other) {
        GridCellAdapter adapter = (GridCellAdapter) grid.getAdapter();
        // The middle item is taken as the month shown. With whole weeks from Sunday, at most six
        // leading days belong to the previous month, so in the 35-cell March 2026 grid item 17 is
        // March 18.
        int shown = adapter.getItem(adapter.getCount() / 2).month;
        for (int i = 0; i < adapter.getCount(); i++) {
            MonthObject cell = adapter.getItem(i);
            // With other=false, only days of the shown month match. With other=true, only days of
            // a neighbouring month match, such as day 1 of January in December's grid.
            if (cell.day == day && (cell.month != shown) == other) {
                return i;
            }
        }
        // Fails the test instead of tapping some other position when the grid has no such day.
        throw new AssertionError("no cell " + day);
    }

    private void tapDay(int day, boolean other) {
        int position = cellOf(day, other);
        // performItemClick calls the grid's item click listener with a null view, and passes the
        // position again as the row id.
        grid.performItemClick(null, position, position);
        // Runs the posted work so the fields show the tapped day's entry before the test reads
        // them.
        App.idle();
    }

    private String field(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void entryIsSavedShownAgainAndDeletedWhenEmptied() {
        Calendar today = Calendar.getInstance();
        // The key the database is expected to use: day, a 1-based month and the year, unpadded,
        // with 3/7/2025 for July 3.
        String key = "3/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
        assertEquals("Month " + (today.get(Calendar.MONTH) + 1) + " year "
                + today.get(Calendar.YEAR), text(activity, R.id.tvmonth));

        tapDay(3, false);
        type(R.id.edtieude, "First kick");
        type(R.id.ednoidung, "Felt it after lunch");
        tap(activity, R.id.btsave);
        DataAdapter db = new DataAdapter(activity).open();
        assertEquals("First kick", db.getTitle(key));

        tapDay(4, false);
        // Day 4 has no entry, so selecting it clears the title left by day 3.
        assertEquals("", field(R.id.edtieude));
        tapDay(3, false);
        assertEquals("First kick", field(R.id.edtieude));
        assertEquals("Felt it after lunch", field(R.id.ednoidung));
        type(R.id.edtieude, "First kicks");
        tap(activity, R.id.btsave);
        assertEquals("First kicks", db.getTitle(key));
        // Saving again over the same day updates its one row instead of adding a second.
        assertEquals(1, db.GetCountnk(key));

        // A title of only a space and empty content count as empty, so this save removes the row
        // and GetCountnk returns -1.
        type(R.id.edtieude, " ");
        type(R.id.ednoidung, "");
        tap(activity, R.id.btsave);
        assertEquals(-1, db.GetCountnk(key));
    }

    @Test
    public void dayWithEntryLooksDifferent() {
        tapDay(3, false);
        type(R.id.ednoidung, "Scan");
        tap(activity, R.id.btsave);

        GridCellAdapter adapter = (GridCellAdapter) grid.getAdapter();
        int third = cellOf(3, false);
        TextView withEntry = adapter.getView(third, null, grid).findViewById(R.id.calendar_day_gridcell);
        TextView without = adapter.getView(third + 1, null, grid).findViewById(R.id.calendar_day_gridcell);
        // A day with an entry draws its number in red. The next cell is day 4 of the same month,
        // which has no entry.
        assertEquals(Color.RED, withEntry.getCurrentTextColor());
        assertTrue(without.getCurrentTextColor() != Color.RED);
    }

    @Test
    public void monthsMoveAndTodayReturns() {
        Calendar shown = Calendar.getInstance();
        shown.add(Calendar.MONTH, 1);
        tap(activity, R.id.btnextmonth);
        assertEquals("Month " + (shown.get(Calendar.MONTH) + 1) + " year " + shown.get(Calendar.YEAR),
                text(activity, R.id.tvmonth));
        shown.add(Calendar.MONTH, -2);
        tap(activity, R.id.btbackmonth);
        tap(activity, R.id.btbackmonth);
        assertEquals("Month " + (shown.get(Calendar.MONTH) + 1) + " year " + shown.get(Calendar.YEAR),
                text(activity, R.id.tvmonth));
        tap(activity, R.id.bttoday);
        Calendar today = Calendar.getInstance();
        assertEquals("Month " + (today.get(Calendar.MONTH) + 1) + " year " + today.get(Calendar.YEAR),
                text(activity, R.id.tvmonth));
    }

    @Test
    public void monthButtonsAndTodayShowTheEntrySaveWrites() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Saves on a day other than today, so the Today button must show a different, empty entry.
        // On the 1st, day 2 is used.
        int other = day == 1 ? 2 : 1;
        String monthYear = "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
        tapDay(other, false);
        type(R.id.edtieude, "Scan");
        tap(activity, R.id.btsave);

        tap(activity, R.id.btnextmonth);
        // Moving to the next month empties the fields, and moving back shows the saved entry
        // again.
        assertEquals("", field(R.id.edtieude));
        tap(activity, R.id.btbackmonth);
        assertEquals("Scan", field(R.id.edtieude));
        tap(activity, R.id.bttoday);
        // Today has no entry, so saving the empty fields writes nothing for today and leaves the
        // other day's row as it was.
        assertEquals("", field(R.id.edtieude));
        tap(activity, R.id.btsave);
        DataAdapter db = new DataAdapter(activity).open();
        assertEquals(-1, db.GetCountnk(day + monthYear));
        assertEquals("Scan", db.getTitle(other + monthYear));
    }

    @Test
    public void cellOfNextMonthUnderDecemberShowsJanuaryOfNextYear() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Taps Next once for each month from the current 0-based month up to 11. In July, month 6,
        // that is five taps.
        for (int month = today.get(Calendar.MONTH); month < 11; month++) {
            tap(activity, R.id.btnextmonth);
        }
        assertEquals("Month 12 year " + year, text(activity, R.id.tvmonth));
        // Tapping January 1 in December's trailing cells moves to January of the next year. There,
        // day 31 is a leading cell of December and moves back.
        tapDay(1, true);
        assertEquals("Month 1 year " + (year + 1), text(activity, R.id.tvmonth));
        tapDay(31, true);
        assertEquals("Month 12 year " + year, text(activity, R.id.tvmonth));
    }

    @Test
    public void gridHoldsWholeWeeksFromSunday() {
        // March 2026 starts on a Sunday and has 31 days; February 2026 starts on a Sunday too.
        GridCellAdapter march = new GridCellAdapter(activity, R.id.calendar_day_gridcell, 3, 2026);
        // 31 days from a Sunday fill five rows, which is 35 cells, with the last four being April
        // 1 to 4.
        assertEquals(35, march.getCount());
        assertEquals(1, march.getItem(0).day);
        assertEquals(4, march.getItem(34).day);
        // MonthObject.month counts from 0: item 34 is April 4 with month 3, and in May's grid item
        // 0 is April 26, also month 3.
        assertEquals(3, march.getItem(34).month);
        // May 2026 starts on a Friday: five days of April come first.
        GridCellAdapter may = new GridCellAdapter(activity, R.id.calendar_day_gridcell, 5, 2026);
        // May 1, 2026 is a Friday, so April 26 to 30 come first. 5 + 31 = 36 cells round up to six
        // weeks, which is 42 cells.
        assertEquals(42, may.getCount());
        assertEquals(26, may.getItem(0).day);
        assertEquals(3, may.getItem(0).month);
        assertEquals(1, may.getItem(5).day);
    }

    @Test
    public void lunarDatesFollowNewMoonsAndLeapMonths() {
        CalendarUtil calendarUtil = new CalendarUtil();
        // Each result holds the lunar day, month and year, plus a flag that is 1 in a repeated
        // month. January 29, 2025 is the first day of lunar year 2025.
        assertArrayEquals(new int[]{1, 1, 2025, 0}, calendarUtil.convertSolar2Lunar(29, 1, 2025, 7.0));
        assertArrayEquals(new int[]{15, 8, 2025, 0}, calendarUtil.convertSolar2Lunar(6, 10, 2025, 7.0));
        assertArrayEquals(new int[]{1, 1, 2026, 0}, calendarUtil.convertSolar2Lunar(17, 2, 2026, 7.0));
        // The last day of the old lunar year, and month 11 that holds the solstice.
        assertArrayEquals(new int[]{29, 12, 2024, 0}, calendarUtil.convertSolar2Lunar(28, 1, 2025, 7.0));
        assertArrayEquals(new int[]{12, 11, 2025, 0}, calendarUtil.convertSolar2Lunar(31, 12, 2025, 7.0));
        // 2025 repeats month 6 and 2020 month 4.
        assertArrayEquals(new int[]{30, 6, 2025, 0}, calendarUtil.convertSolar2Lunar(24, 7, 2025, 7.0));
        // July 25, 2025 starts the repeated month 6, since the day before is day 30 of the first
        // month 6.
        assertArrayEquals(new int[]{1, 6, 2025, 1}, calendarUtil.convertSolar2Lunar(25, 7, 2025, 7.0));
        assertArrayEquals(new int[]{1, 4, 2020, 1}, calendarUtil.convertSolar2Lunar(23, 5, 2020, 7.0));
        assertArrayEquals(new int[]{1, 5, 2020, 0}, calendarUtil.convertSolar2Lunar(21, 6, 2020, 7.0));
    }
}
