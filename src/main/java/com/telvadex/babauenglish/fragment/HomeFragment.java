/*
 * Home screen that reads a stored date string under preference "key1". It shows that date and the
 * date 280 days later, states the elapsed weeks and days, and sizes a bar view by the day count.
 * On first run it stores today's date. A Timer posts through a main-thread Handler every 2 s to
 * toggle the category button's background, and onDestroyView cancels it. The diary and category
 * buttons may go through AdmobManager before opening their screen, and tapping the date opens
 * Dialogngaykinhcuoi with the views it may update.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.ActionDate;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.dialog.Dialogngaykinhcuoi;
import com.telvadex.babauenglish.utils.PreferenceUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements View.OnClickListener {
	/**
	 * Captured when the fragment object is created, not when the view is built. It is the base for
	 * the predicted date on the first-run and same-day paths.
	 */
	Calendar calngayht = Calendar.getInstance();
	/**
	 * Taken from MainActivity.getInstance() at construction rather than getActivity(); used only
	 * for AdmobManager lookups.
	 */
	Context ct = MainActivity.getInstance();
	LinearLayout lnthanhdo;
	Timer timer7;
	TextView tvngaykinhcuoi, tvdudoan, tvthanhdo, tvtinhtuoi, tvtitle2,
			tvtitle3;
	Button btdanhmuc, btnhatky, btsetting;
	private MainActivity parentActivity;
	private View parentView;
	private Typeface titleFont, contentFont;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_thongtin, container,
				false);
		parentActivity = (MainActivity) getActivity();
		initUI();
		return parentView;
	}

	public void initUI() {
		contentFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNMOIHONG_0.TTF");
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");
		lnthanhdo = (LinearLayout) parentView.findViewById(R.id.lnthanhdo);
		tvngaykinhcuoi = (TextView) parentView.findViewById(R.id.tvngaykinhcuoi);
		tvdudoan = (TextView) parentView.findViewById(R.id.tvdudoan);
		tvthanhdo = (TextView) parentView.findViewById(R.id.tvthanhdo);
		tvtinhtuoi = (TextView) parentView.findViewById(R.id.tvtinhtuoi);
		tvtitle2 = (TextView) parentView.findViewById(R.id.tvtitle2);
		tvtitle3 = (TextView) parentView.findViewById(R.id.tvtitle3);
		btdanhmuc = (Button) parentView.findViewById(R.id.btdanhmuc);
		btnhatky = (Button) parentView.findViewById(R.id.btnhatky);
		btsetting = (Button) parentView.findViewById(R.id.btsetting);
		tvngaykinhcuoi.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		btnhatky.setOnClickListener(this);
		btsetting.setOnClickListener(this);
		tvngaykinhcuoi.setTypeface(titleFont);
		tvdudoan.setTypeface(titleFont);
		tvtinhtuoi.setTypeface(titleFont);
		tvtitle2.setTypeface(contentFont);
		tvtitle3.setTypeface(contentFont);
		String myScore = PreferenceUtil.getPreference(parentActivity, "key1",
				"");
		Calendar ngaydudoan = ActionDate.congngay(calngayht, 280);
		// A missing, blank or literal "null" value counts as no date. Today's date is then stored,
		// so later openings take the else branch.
		if (isEmptyString(myScore)) {
			PreferenceUtil.setPreference(parentActivity, "key1",
					ActionDate.convertDateToString(Calendar.getInstance()));
			tvngaykinhcuoi
					.setText(ActionDate.convertDateToString(Calendar.getInstance()));
			tvdudoan.setText(ActionDate.convertDateToString(ngaydudoan));
			tvtinhtuoi
					.setText("0 weeks and 0 days have passed since the start of your pregnancy");
			tvthanhdo.setBackgroundResource(R.drawable.thanhdo);
		} else {
			Calendar ngaytinhtuoi = ActionDate.convertStringToDate(myScore);
			Calendar ngaydudoan2 = ActionDate.congngay(ActionDate.convertStringToDate(myScore), 280);
			tvngaykinhcuoi.setText(myScore);
			tvdudoan.setText(ActionDate.convertDateToString(ngaydudoan2));
			// The sign of kc decides the branch. Below 0 gives an empty bar. 0 shows today's
			// values. From 1 to 280 the bar is proportional, e.g. kc 45 gives 45/7 = 6 weeks and
			// 45%7 = 3 days. Above 280 the count restarts at day 280, e.g. kc 300 gives 2 weeks
			// and 6 days, with a full bar.
			int kc = ActionDate.khoangcach2ngay(Calendar.getInstance(), ngaytinhtuoi);
			if (kc < 0) {
				tvtinhtuoi.setText("You're not pregnant yet.");
				tvthanhdo.setBackgroundResource(R.drawable.thanhdo);
				setWidthHeightViewItemMin();
			} else if (kc == 0) {
				// On day 0 the labels are rebuilt from today and from calngayht instead of the
				// stored string, matching the first-run output.
				tvngaykinhcuoi
						.setText(ActionDate.convertDateToString(Calendar.getInstance()));
				tvdudoan.setText(ActionDate.convertDateToString(ngaydudoan));
				tvtinhtuoi
						.setText("0 weeks and 0 days have passed since the start of your pregnancy");
				tvthanhdo.setBackgroundResource(R.drawable.thanhdo);
				setWidthHeightViewItemMin();
			} else if (kc <= 280) {
				tvtinhtuoi.setText((kc / 7) + " weeks and " + (kc % 7)
						+ " days have passed since the start of your pregnancy");
				setWidthHeightViewItem(kc, tvthanhdo);
				tvthanhdo.setBackgroundResource(R.drawable.thanhdo2);
			} else {
				tvtinhtuoi
						.setText((((kc - 280) / 7) + " weeks and " + ((kc - 280) % 7))
								+ " days have passed since the baby was born.");
				setWidthHeightViewItemMax();
				tvthanhdo.setBackgroundResource(R.drawable.thanhdo2);
			}
		}
		// The Handler is created on the UI thread here, so Runnables posted from the Timer thread
		// run where view changes are allowed.
		final Handler handle = new Handler();
		timer7 = new Timer();
		// The first toggle comes 2000 ms after scheduling, then one every 2000 ms until
		// onDestroyView cancels the timer.
		timer7.schedule(new TimerTask() {
			@Override
			public void run() {
				handle.post(new Runnable() {
					public void run() {
						// Drawables are compared by constant state. Showing bt_danhmuc1 switches
						// to bt_danhmuc2, and any other background switches back to bt_danhmuc1,
						// so the two alternate.
						if (btdanhmuc.getBackground().getConstantState()
								.equals(getResources().getDrawable(R.drawable.bt_danhmuc1).getConstantState())) {
							btdanhmuc
									.setBackgroundResource(R.drawable.bt_danhmuc2);
						} else {
							btdanhmuc
									.setBackgroundResource(R.drawable.bt_danhmuc1);
						}

					}
				});
			}
		}, 2000, 2000);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btdanhmuc:
			// Both AdmobManager conditions must hold for showQuangCaoFull(1) to run instead of
			// opening the category screen. In that case no analytics screen is sent from here.
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull
							.isLoaded()) {
				AdmobManager.getInstance(ct)
						.showQuangCaoFull(1);
			} else {
				parentActivity.openDanhMuc();
				MyApp.sendAnalyticScreen("Category");
			}
			break;
		case R.id.tvngaykinhcuoi:
			String ngaytruyenvao = PreferenceUtil.getPreference(parentActivity,
					"key1", "");
			// initUI has already stored key1 if it was missing, so a date string is present when
			// the dialog is created.
			Dialogngaykinhcuoi dialog = new Dialogngaykinhcuoi(parentActivity,
					ActionDate.convertStringToDate(ngaytruyenvao), tvngaykinhcuoi, tvdudoan,
					lnthanhdo, tvthanhdo, tvtinhtuoi);
			dialog.show();
			break;
		case R.id.btnhatky:
			// Same gating as the category button, with 17 passed instead of opening the diary.
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull
							.isLoaded()) {
				AdmobManager.getInstance(ct)
						.showQuangCaoFull(17);
			} else {
				parentActivity.openNhatKy();
				MyApp.sendAnalyticScreen("Diary");
			}
			break;
		case R.id.btsetting:
			parentActivity.openSetting();
			MyApp.sendAnalyticScreen("Setting");
			break;
		}
	}

	/**
	 * Returns true for null, whitespace-only text, and the text "null" after trimming. Static, so
	 * it needs no fragment instance.
	 */
	public static boolean isEmptyString(String text) {
		return (text == null || text.trim().equals("null") || text.trim()
				.length() <= 0);
	}

	/**
	 * phantram is a day count from 1 to 280 from the caller, so the width stays between 0 and the
	 * full 150 dp.
	 */
	private void setWidthHeightViewItem(int phantram, TextView view) {

		int width = getPx(150);
		// The bar grows in proportion to the days: at density 2.0 a full 280-day bar is all
		// 300 px, and 140 days fill 150 px.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				width * phantram / 280, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params2);
	}

	/**
	 * Used after day 280, so the bar stays at its full 150 dp.
	 */
	private void setWidthHeightViewItemMax() {

		int width = getPx(150);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				width, LinearLayout.LayoutParams.MATCH_PARENT);
		tvthanhdo.setLayoutParams(params2);
	}

	/**
	 * A zero width hides the bar for a future date or day 0.
	 */
	private void setWidthHeightViewItemMin() {

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tvthanhdo.setLayoutParams(params2);
	}

	/**
	 * Converts dp to pixels with the display density and truncates the result, e.g. 150 at density
	 * 1.5 gives 225.
	 */
	public int getPx(int dpi) {
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpi, r.getDisplayMetrics());
		return px;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A cancelled Timer stops firing. A new one is created only in initUI, when the view is
		// built again.
		timer7.cancel();
	}

}
