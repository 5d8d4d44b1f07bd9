/*
 * Menu screen with home and back buttons and three section buttons that lead to MainActivity's
 * poem, story and music screens. onCreateView inflates the layout, keeps the hosting activity and
 * routes every button to this fragment's onClick. No data is loaded here. Each section button
 * first checks AdmobManager, and if it is allowed and adFull is loaded, calls showQuangCaoFull
 * with a per-button code instead of navigating.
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
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;

@SuppressLint("SetJavaScriptEnabled")
public class TuDuyFragment extends Fragment implements OnClickListener {
	Context ct;

	// Find views
	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, bttho, btnhac, bttruyen;
	TextView tvtitle;

	private Typeface titleFont;

	public TuDuyFragment() {
		// Taken at construction from MainActivity's static instance and used only to look up the
		// AdmobManager singleton in onClick.
		this.ct = MainActivity.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_tuduy, container, false);
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		bttho = (Button) view.findViewById(R.id.bttho);
		bttruyen = (Button) view.findViewById(R.id.bttruyen);
		btnhac = (Button) view.findViewById(R.id.btnhac);
		
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		bttho.setOnClickListener(this);
		bttruyen.setOnClickListener(this);
		btnhac.setOnClickListener(this);
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH.TTF");
		// Only the font is applied here. The title text is whatever the layout supplies.
		tvtitle.setTypeface(titleFont);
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
			case R.id.bttho:
				// Each of the three buttons passes its own code, 9, 10 or 11. In the ad branch
				// this code neither opens the section screen nor sends the analytics screen. The
				// else branch does both and logs the section's English name.
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					AdmobManager.getInstance(ct).showQuangCaoFull(9);
				} else {
					parentActivity.openTho();
					MyApp.sendAnalyticScreen("Poems for Children");
				}
			break;
			case R.id.bttruyen:
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					AdmobManager.getInstance(ct).showQuangCaoFull(10);
				} else {
					parentActivity.openTruyen();
					MyApp.sendAnalyticScreen("Stories for Children");
				}			
			break;
			case R.id.btnhac:
				if (AdmobManager.getInstance(ct).allowShowQCFull
						&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
					AdmobManager.getInstance(ct).showQuangCaoFull(11);
				} else {
					parentActivity.openNhac();
					MyApp.sendAnalyticScreen("Music for Children");
				}			
			break;
		default:
			break;
		}
	}
}
