/*
 * Shows a month calendar grid where tapping a day loads that day's diary title and body into two
 * text fields, and the save button writes or deletes the entry. Entries are read and written
 * through DataAdapter under a key of the form day/month/year, with a 1-based month and no zero
 * padding. The key is built from the fields day, month and year, which the grid tap, the month
 * buttons and the today button all update. Every date change also converts the Gregorian date with
 * CalendarUtil and stores the result in calendar. The text fields stay unfocusable until touched,
 * so the keyboard opens only after the user taps a field.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.GridCellAdapter;
import com.telvadex.babauenglish.database.DataAdapter;
import com.telvadex.babauenglish.model.MonthObject;
import com.telvadex.babauenglish.utils.CalendarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("NewApi")
public class NhatKyFragment extends Fragment implements OnClickListener {


	Button btback, prevMonth, nextMonth, bttoday, btsave;
	GridView calendarView;
	GridCellAdapter adapter;
	Calendar _calendar, calendar;
	/**
	 * month runs 1 to 12 and, with day and year, forms the storage key; mduong, dduong and yduong
	 * hold the device date read at startup, used only for the first conversion.
	 */
	int month, year, day, mduong, dduong, yduong;

	CalendarUtil calendarUtil;
	LinearLayout llnoidung;
	TextView currentMonth;

	EditText edtieude, ednoidung;
	TextView tvtitle, tvtieude, tvnoidung;
	private View parentView;
	private MainActivity parentActivity;

	private Typeface titleFont;
	private Typeface titleFont2;
	Bundle mBundle;
	DataAdapter db;
	ScrollView scrollnote;
	/**
	 * Holds the adapter's selected day across a month change, because setGridCellAdapterToDate
	 * replaces the adapter and the selection has to be copied onto the new one.
	 */
	private int currentDaySelect;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_nhatky, container,
				false);
		parentActivity = (MainActivity) getActivity();
		db = new DataAdapter(parentActivity);
		// The database is opened before initUI so the grid tap and save handlers can query it.
		db.open();
		initUI();
		return parentView;
	}

	private void initUI() {

		titleFont = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");
		titleFont2 = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/UVNLAXANH.TTF");

		scrollnote = (ScrollView) parentView.findViewById(R.id.scrolllnote);

		btback = (Button) parentView.findViewById(R.id.btback);
		btsave = (Button) parentView.findViewById(R.id.btsave);
		bttoday = (Button) parentView.findViewById(R.id.bttoday);

		llnoidung = (LinearLayout) parentView.findViewById(R.id.llnoidung);
		btback.setOnClickListener(this);
		btsave.setOnClickListener(this);
		bttoday.setOnClickListener(this);
		llnoidung.setOnClickListener(this);

		tvtitle = (TextView) parentView.findViewById(R.id.tvtitle);
		tvtieude = (TextView) parentView.findViewById(R.id.tvtieude);
		tvnoidung = (TextView) parentView.findViewById(R.id.tvnoidung);
		edtieude = (EditText) parentView.findViewById(R.id.edtieude);
		ednoidung = (EditText) parentView.findViewById(R.id.ednoidung);

		// The fields start unfocusable so the keyboard does not open when the screen appears; the
		// touch listeners below switch focus on.
		edtieude.setFocusable(false);
		ednoidung.setFocusable(false);

		edtieude.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edtieude.setFocusable(true);
				edtieude.setFocusableInTouchMode(true);
				// Returning false lets the EditText handle the same touch itself, so the first tap
				// both enables focus and reaches the field's normal touch handling.
				return false;
			}
		});

		ednoidung.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ednoidung.setFocusable(true);
				ednoidung.setFocusableInTouchMode(true);
				return false;
			}
		});

		tvtitle.setTypeface(titleFont);

		calendar = Calendar.getInstance();
		dduong = calendar.get(Calendar.DAY_OF_MONTH);
		mduong = calendar.get(Calendar.MONTH) + 1;
		yduong = calendar.get(Calendar.YEAR);

		calendarUtil = new CalendarUtil();
		// Converts today's date and writes the converted day, month and year into calendar;
		// convert[1] is 1-based, hence the minus one for Calendar.MONTH.
		int[] convert = calendarUtil.convertSolar2Lunar(dduong, mduong, yduong,
				7.0);
		calendar.set(Calendar.DAY_OF_MONTH, convert[0]);
		calendar.set(Calendar.MONTH, convert[1] - 1);
		calendar.set(Calendar.YEAR, convert[2]);

		_calendar = Calendar.getInstance(Locale.getDefault());
		day = _calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is 0-based, so January reads 0 and is stored as 1.
		month = _calendar.get(Calendar.MONTH) + 1;
		year = _calendar.get(Calendar.YEAR);

		prevMonth = (Button) parentView.findViewById(R.id.btbackmonth);
		currentMonth = (TextView) parentView.findViewById(R.id.tvmonth);
		currentMonth.setText("Month " + month + " year " + year);
		nextMonth = (Button) parentView.findViewById(R.id.btnextmonth);

		// control event prev & next for change the calendar
		prevMonth.setOnClickListener(this);
		nextMonth.setOnClickListener(this);

		// calendar GridView
		calendarView = (GridView) parentView
				.findViewById(R.id.gr_calendarGridView);
		adapter = new GridCellAdapter(parentActivity,
				R.id.calendar_day_gridcell, month, year);

		calendarView.setAdapter(adapter);
		// -1 is set before any tap, when no day has been chosen yet.
		adapter.setCurrentDaySelect(-1);
		adapter.notifyDataSetChanged();

		// selecting a day loads its diary entry
		calendarView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				MonthObject date_month_year = (MonthObject) parent
						.getItemAtPosition(position);

				day = date_month_year.day;
				// MonthObject.month is 0-based like Calendar.MONTH, so a cell with month 0 gives
				// month2 = 1; the grid can hold cells of neighbouring months, so month2 may differ
				// from month.
				int month2 = date_month_year.month + 1;
				year = date_month_year.year;
				currentMonth.setText("Month " + month2 + " year " + year);

				int[] convert = calendarUtil.convertSolar2Lunar(day, month2,
						year, 7.0);

				calendar.set(Calendar.DAY_OF_MONTH, convert[0]);
				calendar.set(Calendar.MONTH, convert[1] - 1);
				calendar.set(Calendar.YEAR, convert[2]);

				// A tap on a cell belonging to a neighboring month shows that cell's month and
				// year.
				if (month2 != month) {
					setGridCellAdapterToDate(month2, year);
				}
				// month is updated only after the comparison above; setGridCellAdapterToDate has
				// already read the new day and year fields for its key.
				month = month2;

				// The selection is set after any adapter swap so it lands on the adapter the grid
				// now shows.
				adapter.setCurrentDaySelect(day);

				edtieude.setFocusable(false);
				ednoidung.setFocusable(false);

				// An entry is loaded only when a row exists for the key; otherwise both fields are
				// cleared so the previous day's text is not left behind.
				if (db.GetCountnk(day + "/" + month + "/" + year) > 0) {
					edtieude.setText(db.getTitle(day + "/" + month + "/" + year));
					ednoidung.setText(db.getContent(day + "/" + month + "/"
							+ year));

				} else {
					edtieude.setText(null);
					ednoidung.setText(null);
				}
			}
		});

		currentMonth.setTypeface(titleFont);
		tvtieude.setTypeface(titleFont);
		tvnoidung.setTypeface(titleFont);
		btsave.setTypeface(titleFont2);
		bttoday.setTypeface(titleFont2);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to the fragment resets focus on both fields and redraws the grid from the
		// current adapter.
		edtieude.setFocusable(false);
		ednoidung.setFocusable(false);
		adapter.notifyDataSetChanged(); // cập nhật adapter
	}

	private void nextMonth() {
		// Month 12 wraps to month 1 of the next year; any other month just increments.
		if (month > 11) {
			month = 1;
			year++;
		} else {
			month++;
		}
		setGridCellAdapterToDate(month, year);

	}

	private void prevMonth() {
		// Month 1 wraps to month 12 of the previous year; any other month just decrements.
		if (month <= 1) {
			month = 12;
			year--;
		} else {
			month--;
		}
		setGridCellAdapterToDate(month, year);

	}

	/**
	 * Rebuilds the grid for the given month and year with a new adapter, then converts the kept
	 * day in that month and loads its diary fields; the day field is unchanged, so moving on from
	 * day 5 of one month loads day 5 of the next.
	 */
	private void setGridCellAdapterToDate(int month, int year) {
		adapter = new GridCellAdapter(parentActivity,
				R.id.calendar_day_gridcell, month, year);
		currentMonth.setText("Month " + month + " year " + year);
		adapter.notifyDataSetChanged();
		calendarView.setAdapter(adapter);

		int[] convert = calendarUtil.convertSolar2Lunar(day, month, year, 7.0);
		calendar.set(Calendar.DAY_OF_MONTH, convert[0]);
		calendar.set(Calendar.MONTH, convert[1] - 1);
		calendar.set(Calendar.YEAR, convert[2]);

		// The fields show the entry of that day, the one btsave writes; null clears them.
		edtieude.setText(db.getTitle(day + "/" + month + "/" + year));
		ednoidung.setText(db.getContent(day + "/" + month + "/" + year));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btback:

			parentActivity.onBackPressed();
			break;

		case R.id.btbackmonth:
			// The selection is saved before prevMonth swaps in a new adapter and is copied onto
			// the new one afterwards.
			currentDaySelect = adapter.getCurrentDaySelect();
			prevMonth();
			adapter.setCurrentDaySelect(currentDaySelect);
			edtieude.setFocusable(false);
			ednoidung.setFocusable(false);

			break;

		case R.id.btnextmonth:
			currentDaySelect = adapter.getCurrentDaySelect();
			nextMonth();
			adapter.setCurrentDaySelect(currentDaySelect);
			edtieude.setFocusable(false);
			ednoidung.setFocusable(false);

			break;

		case R.id.bttoday:

			// Replaces the converted value in calendar with the real current date;
			// setGridCellAdapterToDate then converts that date and stores the result in calendar
			// again.
			Date dateCurr = new Date();
			calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(dateCurr);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH) + 1;
			year = calendar.get(Calendar.YEAR);

			setGridCellAdapterToDate(month, year);
			edtieude.setFocusable(false);
			ednoidung.setFocusable(false);

			break;

		case R.id.btsave:

			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard for both fields before saving.
			imm.hideSoftInputFromWindow(edtieude.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(ednoidung.getWindowToken(), 0);

			// If either field has text, both are saved under the current key; when both are empty
			// the entry for that key is deleted, so clearing both fields and saving removes the
			// day.
			if (!HomeFragment.isEmptyString(edtieude.getText().toString())
					|| !HomeFragment.isEmptyString(ednoidung.getText()
							.toString())) {

				db.Actionnk(edtieude.getText().toString(), ednoidung.getText()
						.toString(), day + "/" + month + "/" + year);

			} else if (HomeFragment.isEmptyString(edtieude.getText()
					.toString())
					&& HomeFragment.isEmptyString(ednoidung.getText()
							.toString())) {

				db.Deletenk(day + "/" + month + "/" + year);

			}
			// Redraws the grid after the database change.
			adapter.notifyDataSetChanged();

			edtieude.setFocusable(false);
			ednoidung.setFocusable(false);

			break;

		case R.id.llnoidung:
			// Tapping the area around the body field makes it focusable and moves focus to it, as
			// a touch on the field itself would.
			ednoidung.setFocusableInTouchMode(true);
			ednoidung.requestFocus();
			break;

		default:
			break;

		}

	}

}
