/*
 * Lists rows loaded through TrieuTrungDataBaseHelper.getAllNamSinh under the title "Choose name by
 * horoscope". A tapped row opens its detail screen through MainActivity using the row's title, or
 * goes through AdmobManager first. initUI must run before initData, because the list view has to
 * exist before the adapter is set on it.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.TrieuTrungAdapter;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class NamSinhFragment extends Fragment implements View.OnClickListener {

	private Button bthome, btback, btdanhmuc;
	private Typeface titleFont;
	private MainActivity parentActivity;
	private View parentView;
	private ListView lvtho;
	/**
	 * Stays null until dataListView fills it. The click listener reads it at tap time, so the
	 * positions match the adapter's list.
	 */
	ArrayList<BaBau> arrBaBau;
	TextView tvtitle;
	public static String cate;
	TrieuTrungAdapter adap;
	/**
	 * Taken from MainActivity.getInstance() at construction; used only for the AdmobManager
	 * lookups.
	 */
	Context ct = MainActivity.getInstance();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_tho, container, false);
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		initData();
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
		lvtho = (ListView)view.findViewById(R.id.lvtho);
		// A null divider with 0 height leaves no lines between rows.
		lvtho.setDivider(null);
		lvtho.setDividerHeight(0);

		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
			 "fonts/UVNLAXANH.TTF");
		tvtitle.setTypeface(titleFont);
		tvtitle.setText("Choose name by horoscope");
		lvtho.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// When both AdmobManager conditions hold, showQuangCaoFull_Option_1 receives 8,
				// the row title, an empty string and 0, and the detail screen is not opened from
				// here.
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					AdmobManager.getInstance(ct)
							.showQuangCaoFull_Option_1(8,arrBaBau.get(position).getTitle(),"",0);
				} else {
					parentActivity.openDetailNamSinh(arrBaBau.get(position).getTitle());
					MyApp.sendAnalyticScreen("Detail choose name by horoscope");
				}
			}
		});
	}

	private void initData() {
		dataListView();

	}

	private void dataListView() {
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// A new helper and a new list are made each time the view is built, replacing the list the
		// click listener reads.
		arrBaBau = trieuTrungDataBaseHelper.getAllNamSinh(parentActivity);
		adap = new TrieuTrungAdapter(parentActivity,R.layout.item_trieutrung,
				arrBaBau);
		adap.notifyDataSetChanged();
		lvtho.setAdapter(adap);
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

		case R.id.btdanhmuc:
			parentActivity.openDanhMuc();
			break;

		default:
			break;
		}
	}
}
