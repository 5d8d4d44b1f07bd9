/*
 * Lists rows loaded through TrieuTrungDataBaseHelper.getAllNhac in the same layout as the
 * horoscope list, titled "Music for Children". A tapped row opens its detail screen through
 * MainActivity with the row's title and its one-based number, or goes through AdmobManager first.
 * initUI runs before initData so the list view exists when the adapter is attached.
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
public class NhacFragment extends Fragment implements View.OnClickListener {

	private Button bthome, btback, btdanhmuc;
	private Typeface titleFont;
	private MainActivity parentActivity;
	private View parentView;
	private ListView lvtho;
	/**
	 * Stays null until dataListView runs. The listener reads it only at tap time.
	 */
	ArrayList<BaBau> arrBaBau;
	TextView tvtitle;
	public static String cate;
	TrieuTrungAdapter adap;
	/**
	 * Taken from MainActivity.getInstance() at construction; used only for the AdmobManager
	 * lookups.
	 */
	Context ct= MainActivity.getInstance();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the activity_tho layout, so the same ids such as lvtho and tvtitle are found
		// here.
		parentView = inflater.inflate(R.layout.activity_tho, container, false);
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		initData();
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		// A TextView must be in the selected state for marquee ellipsizing to scroll, if the
		// layout enables it.
		tvtitle.setSelected(true);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
		lvtho = (ListView) view.findViewById(R.id.lvtho);
		lvtho.setDivider(null);
		lvtho.setDividerHeight(0);
		
		lvtho.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					// Passes code 7 with the title and the row number. position + 1 makes the
					// first row 1.
					AdmobManager.getInstance(ct)
							.showQuangCaoFull_Option_1(7,
									arrBaBau.get(position).getTitle(), "", position+1);

				} else {
					// The same one-based number goes to the detail screen, e.g. the third row
					// passes 3.
					parentActivity.openDetailNhac(arrBaBau.get(position).getTitle(),
							position+1);
					MyApp.sendAnalyticScreen("Detail Music for Children");
				}

			}
		});

		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);

		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH.TTF");
		tvtitle.setTypeface(titleFont);
		tvtitle.setText("Music for Children");
	}

	private void initData() {
		dataListView();

	}

	private void dataListView() {
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// A new helper and a new list are made each time the view is built, replacing what the
		// click listener reads.
		arrBaBau = trieuTrungDataBaseHelper.getAllNhac(parentActivity);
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
