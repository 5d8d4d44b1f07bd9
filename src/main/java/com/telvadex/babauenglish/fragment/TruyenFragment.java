/*
 * Shows a list of stories, loaded from TrieuTrungDataBaseHelper.getAllTruyen, in a ListView with a
 * custom title font and home, back and category buttons. onCreateView inflates the layout, keeps
 * the hosting MainActivity, wires the views in initUI and then fills the list in initData, so the
 * list and its click handler depend on both steps having run in that order. Tapping a row either
 * hands the story title to AdmobManager or asks MainActivity to open that story's detail. The
 * navigation buttons delegate to MainActivity.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
public class TruyenFragment extends Fragment implements OnClickListener {
	Context ct;
	public static String cate;

	// Find views
	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, btdanhmuc;
	private ListView lvtho;
	TextView tvtitle;

	private Typeface titleFont;
	TrieuTrungAdapter adap;
	ArrayList<BaBau> arrBaBau;

	public TruyenFragment() {
		// ct comes from MainActivity's static instance when the fragment is constructed, before it
		// is attached, and is used only to reach the AdmobManager singleton.
		this.ct = MainActivity.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_tho, container, false);

		// Must be set before initUI, which loads the font from its assets and passes it to the
		// list callbacks.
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
		lvtho = (ListView) view.findViewById(R.id.lvtho);
		lvtho.setDivider(null);
		lvtho.setDividerHeight(0);
		lvtho.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// When AdmobManager allows it and adFull is loaded, the row title goes to
				// showQuangCaoFull_Option_1. In that case nothing here opens the detail or sends
				// the analytics screen. Otherwise the detail opens directly and the screen is
				// logged.
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					AdmobManager
							.getInstance(ct)
							.showQuangCaoFull_Option_1(6,
									arrBaBau.get(position).getTitle(),"", 0);
				} else {
					parentActivity.openDetailTruyen(arrBaBau.get(position).getTitle());
					MyApp.sendAnalyticScreen("Chi tiet truyen");
				}
			}
		});
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH.TTF");
		tvtitle.setTypeface(titleFont);
		tvtitle.setText("Stories for Children");
	}

	private void initData() {
		dataListView();
	}

	private void dataListView() {
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// The same list object is handed to the adapter, so the row position in the click handler
		// indexes straight into arrBaBau.
		arrBaBau = trieuTrungDataBaseHelper.getAllTruyen(parentActivity);
		adap = new TrieuTrungAdapter(parentActivity,
				R.layout.item_trieutrung, arrBaBau);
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
