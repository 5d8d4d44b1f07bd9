/*
 * Shows 57 in-memory items, titled Baby1 to Baby57, in a swipeable pager with a page counter and
 * previous/next buttons. The pager's page listener and the button handler share the pos field, so
 * swiping and tapping move the same current index. The home, back and category buttons pass
 * navigation to the hosting MainActivity.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.HinhBeAdapter;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class HinhBeFragment extends Fragment implements View.OnClickListener {

	ArrayList<BaBau> arrBaBau = new ArrayList<BaBau>();
	private Button bthome, btback, btdanhmuc, btnextlist, btbacklist;
	private Typeface titleFont;
	private MainActivity parentActivity;
	private View parentView;
	TextView tvtitle;
	TextView tvso;
	private ViewPager vpDetail;
	HinhBeAdapter adap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_hinhbe, container,
				false);
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);

		return parentView;
	}

	private void initUI(View view) {
		// initArray runs before the adapter is built, so the adapter gets the filled list. Its
		// clear() keeps a rebuilt view from growing the list to 114 items.
		initArray();
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		tvso = (TextView) view.findViewById(R.id.tvso);
		btbacklist = (Button) view.findViewById(R.id.btbacklist);
		btnextlist = (Button) view.findViewById(R.id.btnextlist);
		btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btbacklist.setOnClickListener(this);
		btnextlist.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");
		tvtitle.setTypeface(titleFont);
		tvso.setTypeface(titleFont);
		adap = new HinhBeAdapter(parentActivity, arrBaBau);
		vpDetail = (ViewPager) view.findViewById(R.id.vpDetail);
		vpDetail.setAdapter(adap);
		// pos lives on the fragment, not the view, so a rebuilt view reopens on the last selected
		// page while the fragment instance survives.
		vpDetail.setCurrentItem(pos);
		vpDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				pos = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				// The counter follows the page at the left edge during scrolling, so position 0
				// shows "1/57". The fixed 57 matches the loop bound in initArray.
				tvso.setText((position + 1) + "/" + 57);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public void initDataViewPager() {

	}

	/**
	 * Zero-based index of the current page, written by onPageSelected and by both list buttons.
	 */
	private int pos = 0;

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

		case R.id.btnextlist:

			// The highest allowed value is 55, which moves pos to 56, the last of 57 indexes. On
			// the last page, next does nothing.
			if (pos >= 0 && pos <= 55) {
				pos++;
				vpDetail.setCurrentItem(pos);
			}
			break;

		case R.id.btbacklist:
			// From pos 1 it drops to 0. On the first page, pos is 0 and back does nothing.
			if (pos >= 1 && pos <= 57) {
				pos--;
				vpDetail.setCurrentItem(pos);
			}
			break;

		default:
			break;
		}
	}

	public void initArray() {
		arrBaBau.clear();
		// Only the title is set on each item: i from 1 to 57 gives "Baby1" up to "Baby57".
		for (int i = 1; i <= 57; i++) {
			BaBau bb = new BaBau();
			bb.setTitle("Baby" + i);
			arrBaBau.add(bb);
		}

	}
}
