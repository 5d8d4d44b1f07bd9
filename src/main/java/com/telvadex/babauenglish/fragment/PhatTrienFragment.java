/*
 * Shows week-by-week baby and mother content: a horizontal bar of 40 buttons, built in code,
 * selects a week, and that week's two texts and its picture are loaded and shown. Texts come from
 * PhatTrienDataBaseHelper by the week number as a string, and the picture from the assets folder
 * week/ as baby_ plus the week number plus .jpg. The loaded texts are kept in two fields so the
 * zoom buttons can open them in a larger dialog. onCreateView builds the interface first and then
 * loads week 1, matching the button highlighted at start.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.TrieuTrungAdapter;
import com.telvadex.babauenglish.database.PhatTrienDataBaseHelper;
import com.telvadex.babauenglish.dialog.DialogBaBy;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.model.PhatTrien;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class PhatTrienFragment extends Fragment implements OnClickListener {
	private View parentView;
	private MainActivity parentActivity;
	private Typeface titleFont;

	public static String cate;
	String title;

	ArrayList<BaBau> arrBaBau;

	HorizontalScrollView hsvphattrien;

	private Button bthome, btback, btbacklist, btnextlist, btzoombaby,
			btzoommama;

	LinearLayout ll;
	TextView tvtitle, tvtitlebaby, tvtitlemama, tvbaby, tvmama;
	ImageView ivweek;
	/**
	 * Texts of the week now shown, replaced on every dataWebView call and passed to DialogBaBy by
	 * the zoom buttons.
	 */
	private String myHtmlBaby, myHtmlMama;

	TrieuTrungAdapter adap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_phattrien, container,
				false);
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		initData("1");

		return parentView;
	}

	private void initUI(View view) {
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");

		hsvphattrien = (HorizontalScrollView) view
				.findViewById(R.id.hsvphattrien);
		ll = (LinearLayout) view.findViewById(R.id.horizontalbar);

		// Week numbers run 1 to 40; button i gets the label "Week i", which its click handler
		// parses back into the number.
		for (int i = 1; i <= 40; i++) {
			final Button b = new Button(parentActivity);
			setWidthHeightButton(b);
			b.setText("Week " + i);
			b.setTypeface(titleFont);
			// Week 1 starts highlighted because onCreateView loads week 1 right after initUI.
			if (i == 1) {
				b.setBackgroundResource(R.drawable.select_trieutrung);
				b.setTextColor(parentActivity.getResources().getColor(
						R.color.select_list));
			} else {
				b.setBackgroundColor(Color.TRANSPARENT);
				b.setTextColor(parentActivity.getResources().getColor(
						R.color.white));
			}
			b.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Splitting the label on spaces leaves the week number as the second part,
					// "Week 12" giving "12", so a different label format would break this lookup.
					String[] mang = b.getText().toString().split(" ");
					dataWebView(mang[1]);
					tvtitle.setText("Week " + mang[1]);
					// Every button is reset to the plain style first, then only the tapped one is
					// highlighted.
					initButtons();
					b.setBackgroundResource(R.drawable.select_trieutrung);
					b.setTextColor(parentActivity.getResources().getColor(
							R.color.select_list));

				}

			});
			ll.addView(b);
		}
		// tvtitle is looked up after the loop; the week buttons use it only when tapped, by which
		// point it is set.
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);

		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btbacklist = (Button) view.findViewById(R.id.btbacklist);
		btnextlist = (Button) view.findViewById(R.id.btnextlist);
		btzoombaby = (Button) view.findViewById(R.id.btzoombaby);
		btzoommama = (Button) view.findViewById(R.id.btzoommama);

		tvtitlebaby = (TextView) view.findViewById(R.id.tvtitlebaby);
		tvtitlemama = (TextView) view.findViewById(R.id.tvtitlemama);
		tvbaby = (TextView) view.findViewById(R.id.tvbaby);
		tvmama = (TextView) view.findViewById(R.id.tvmama);

		ivweek = (ImageView) view.findViewById(R.id.ivweek);

		tvtitle.setTypeface(titleFont);
		tvtitlebaby.setTypeface(titleFont);
		tvtitlemama.setTypeface(titleFont);
		tvbaby.setTypeface(titleFont);
		tvmama.setTypeface(titleFont);

		btback.setOnClickListener(this);
		bthome.setOnClickListener(this);
		btbacklist.setOnClickListener(this);
		btnextlist.setOnClickListener(this);
		btzoombaby.setOnClickListener(this);
		btzoommama.setOnClickListener(this);
	}

	private void initData(String week) {
		dataWebView(week);
		ivweek.setImageBitmap(getBitmapFromAsset("baby_" + week + ".jpg"));
		tvtitle.setText("Week " + week);
	}

	private void dataWebView(String week) {
		PhatTrienDataBaseHelper phatTrienDataBaseHelper = new PhatTrienDataBaseHelper(
				parentActivity);

		// Each call creates a new helper and reads the content for one week.
		PhatTrien pt = phatTrienDataBaseHelper.getAllContentWeek(
				parentActivity, week);
		myHtmlBaby = pt.getContentbaby();
		myHtmlMama = pt.getContentmama();

		tvbaby.setText(pt.getContentbaby());
		tvmama.setText(pt.getContentmama());
		ivweek.setImageBitmap(getBitmapFromAsset("baby_" + week + ".jpg"));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bthome:
			parentActivity.openHome();
			break;
		case R.id.btback:

			parentActivity.onBackPressed();
			break;
		case R.id.btnextlist:
			// These two buttons jump the week bar to its far end or its start, not one week at a
			// time.
			hsvphattrien.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
			break;
		case R.id.btbacklist:
			hsvphattrien.fullScroll(HorizontalScrollView.FOCUS_LEFT);
			break;
		case R.id.btzoombaby:

			// The dialog shows whatever dataWebView stored last, which is week 1 until another
			// week is tapped.
			title = "Your Growing Baby";
			DialogBaBy dialogbaby = new DialogBaBy(parentActivity, title,
					myHtmlBaby);
			dialogbaby.show();
			break;

		case R.id.btzoommama:

			title = "Your Growing Belly";
			DialogBaBy dialogmama = new DialogBaBy(parentActivity, title,
					myHtmlMama);
			dialogmama.show();
			break;

		}
	}

	public void initButtons() {
		// Resets each child of the week bar to a transparent background with white text.
		for (int i = 0; i < ll.getChildCount(); i++) {
			if (ll.getChildAt(i) instanceof Button) {
				((Button) ll.getChildAt(i))
						.setBackgroundColor(Color.TRANSPARENT);
			}
			((Button) ll.getChildAt(i)).setTextColor(parentActivity
					.getResources().getColor(R.color.white));
		}
	}

	private void setWidthHeightButton(Button bt) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getPx(100), getPx(40));
		// The margins are raw pixels, unlike the width and height, which getPx converts from dp.
		params.leftMargin = 5;
		params.rightMargin = 5;

		bt.setLayoutParams(params);
	}

	/**
	 * Converts dp to pixels using the screen density; at density 2.0, 100 dp gives 200 px, with
	 * any fraction cut off by the int cast.
	 */
	public int getPx(int dpi) {
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpi, r.getDisplayMetrics());
		return px;
	}

	/**
	 * Opens the named file under week/ in the assets; if opening fails, the error is printed and
	 * the stream stays null, and the stream is closed after decoding only when it was opened.
	 */
	public Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = parentActivity.getAssets();

		InputStream istr = null;
		try {
			istr = assetManager.open("week/" + strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null)
				istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}
}
