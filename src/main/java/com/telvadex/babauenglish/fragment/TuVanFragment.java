/*
 * Shows advice lists for six categories, chosen from a horizontal strip of buttons built in code,
 * with the chosen category kept in the static field cate. onCreateView keeps the hosting
 * MainActivity, builds the strip and the list in initUI, then loads the list for cate through
 * initData. Pressing a strip button stores its text in cate, reloads the list through
 * dataListView, clears every strip button with initButtons and highlights the pressed one.
 * dataListView picks the database query and adapter by comparing the category text, so the strip
 * labels must match the strings it tests.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.TrieuTrungAdapter;
import com.telvadex.babauenglish.adapter.TuVanAdapter;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class TuVanFragment extends Fragment implements OnClickListener {
	Context ct;
	/**
	 * Because this field is static, the last selected category survives the fragment being
	 * recreated and is shared by every instance. It must equal one of the strip labels, or no
	 * button starts highlighted.
	 */
	public static String cate = "Fashion for Pregnant Women";

	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, btbacklist, btnextlist;
	private ListView lvdinhduong;
	TextView tvtitle;
	HorizontalScrollView hsvphattrien;
	LinearLayout ll;

	private Typeface titleFont;
	TrieuTrungAdapter adap;
	TuVanAdapter adaptuvan;
	ArrayList<BaBau> arrBaBau;

	public TuVanFragment() {
		this.ct = MainActivity.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_dinhduong, container, false);

		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		initData();
		return parentView;
	}

	private void initUI(View view) {
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");
		hsvphattrien = (HorizontalScrollView) view
				.findViewById(R.id.hsvphattrien);
		ll = (LinearLayout) view.findViewById(R.id.horizontalbar);
		String mang[] = new String[] { "Fashion for Pregnant Women",
										"Sex During Pregnancy",
										"Essential Things", 
										"Tips During Pregnancy", 
										"Common Questions for Mother",
										"Common Questions for Baby" };
		for (int i = 0; i < mang.length; i++) {
			final Button b = new Button(parentActivity);
			// The first two labels get a button 100 dp wide and the rest get one 200 dp wide, all
			// 40 dp high.
			if (i == 0 || i == 1) {
				setWidthHeightButton(b);
			} else {
				setWidthHeightButton2(b);
			}
			b.setText(mang[i]);
			b.setTypeface(titleFont);
			// Only the button whose label equals the stored cate starts highlighted. On a fresh
			// start that is the first button.
			if (b.getText().toString().equals(cate)) {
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
					String title = b.getText().toString();
					cate = title;
					dataListView(title);
					// initButtons clears every strip button, so it has to run before the pressed
					// button is highlighted, or the highlight would be wiped.
					initButtons();
					b.setBackgroundResource(R.drawable.select_trieutrung);
					b.setTextColor(parentActivity.getResources().getColor(
							R.color.select_list));
				}
			});
			ll.addView(b);
		}
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btbacklist = (Button) view.findViewById(R.id.btbacklist);
		btnextlist = (Button) view.findViewById(R.id.btnextlist);
		lvdinhduong = (ListView) view.findViewById(R.id.lvdinhduong);
		lvdinhduong.setDivider(null);
		lvdinhduong.setDividerHeight(0);
		lvdinhduong.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Tapping a row in the Essential Things list does nothing. For other categories,
				// the ad path passes cate and the row title to AdmobManager, and only the direct
				// path opens the detail and logs the screen.
				if (!cate.equals("Essential Things")) {
					if (AdmobManager.getInstance(ct).allowShowQCFull
							&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
						AdmobManager
								.getInstance(ct)
								.showQuangCaoFull_Option_1(4, cate,
										arrBaBau.get(position).getTitle(), 0);
					} else {
						parentActivity.openDetailTuVan(cate,
								arrBaBau.get(position).getTitle());
						MyApp.sendAnalyticScreen("Detail Common Questions");
					}
				}
			}
		});
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btbacklist.setOnClickListener(this);
		btnextlist.setOnClickListener(this);
		tvtitle.setTypeface(titleFont);
		// This heading lasts only briefly, because initData calls dataListView right after and
		// that sets the title to the category name.
		tvtitle.setText("Common Questions");
	}

	private void initData() {
		dataListView(cate);
	}

	private void dataListView(String catetemp) {
		tvtitle.setText(catetemp);
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// Essential Things uses getAllDoDung with TuVanAdapter and item_tuvan. The other
		// categories share TrieuTrungAdapter, each with its own query. Any label not matched
		// below, such as the two Common Questions entries, is looked up through getAllLabelBaBau
		// using the label itself.
		if (catetemp.equals("Essential Things")) {
			arrBaBau = trieuTrungDataBaseHelper.getAllDoDung(parentActivity);
			adaptuvan = new TuVanAdapter(parentActivity, R.layout.item_tuvan,
					arrBaBau);
			adaptuvan.notifyDataSetChanged();
			lvdinhduong.setAdapter(adaptuvan);
		} else {
			if (catetemp.equals("Fashion for Pregnant Women"))
				arrBaBau = trieuTrungDataBaseHelper
						.getAllThoiTrang(parentActivity);
			else {
				if (catetemp.equals("Sex During Pregnancy"))
					arrBaBau = trieuTrungDataBaseHelper
							.getAllSex(parentActivity);
				else {
					if (catetemp.equals("Tips During Pregnancy"))
						arrBaBau = trieuTrungDataBaseHelper
								.getAllMeoHay(parentActivity);
					else
						arrBaBau = trieuTrungDataBaseHelper
								.getAllLabelBaBau(parentActivity, catetemp);
				}
			}
			adap = new TrieuTrungAdapter(parentActivity,
					R.layout.item_trieutrung, arrBaBau);
			adap.notifyDataSetChanged();
			lvdinhduong.setAdapter(adap);
		}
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
			// fullScroll jumps the strip straight to its right or left end rather than moving by
			// one button.
			hsvphattrien.fullScroll(View.FOCUS_RIGHT);
			break;
		case R.id.btbacklist:
			hsvphattrien.fullScroll(View.FOCUS_LEFT);
			break;
		default:
			break;
		}
	}

	public void initButtons() {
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
		// The margins are set as 5 raw pixels, while the width and height go through getPx.
		params.leftMargin = 5;
		params.rightMargin = 5;
		bt.setLayoutParams(params);
	}

	private void setWidthHeightButton2(Button bt) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getPx(200), getPx(40));
		params.leftMargin = 5;
		params.rightMargin = 5;
		bt.setLayoutParams(params);
	}

	public int getPx(int dpi) {
		// applyDimension multiplies the dp value by the display density, and the cast truncates
		// the result. For example, 40 dp at density 1.5 gives 60 px, and 100 dp at density 2.0
		// gives 200 px.
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpi, r.getDisplayMetrics());
		return px;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
