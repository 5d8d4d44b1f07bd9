/*
 * Shows the category menu: seven topic buttons and a back button, all handled by one click
 * handler. onCreateView inflates the layout, and initUI finds each button, makes this fragment its
 * listener and applies one asset font. On a topic tap, onClick first asks the shared ad manager.
 * If full-screen ads are allowed and one is loaded, it passes the manager a per-button integer and
 * does not navigate itself. Otherwise it asks MainActivity to open the topic and logs an analytics
 * screen name.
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
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;

@SuppressLint("NewApi")
public class DanhMucFragment extends Fragment implements View.OnClickListener {
	/**
	 * Evaluated once, when the fragment object is constructed rather than when it is attached, so
	 * it holds whatever MainActivity.getInstance() returns at that moment; every ad-manager lookup
	 * in onClick goes through it.
	 */
	Context ct = MainActivity.getInstance();
	private View parentView;
	/**
	 * Cast from getActivity() in onCreateView, so this fragment only works inside MainActivity;
	 * any other host makes the cast throw ClassCastException.
	 */
	private MainActivity parentActivity;
	private Typeface titleFont;
	Button btchaodoi, btdauhieu, btgiaidoan, btsuckhoe, bttuantuoi, bttuduy, bttuvan, btquaylaidm;
    TextView tvtitledm;
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves attaching to the fragment manager; the view is
		// kept in parentView because initUI's lookups go through it.
		parentView = inflater
				.inflate(R.layout.fragment_danhmuc, container, false);
		parentActivity = (MainActivity) getActivity();
		initUI();
		return parentView;
	}

	private void initUI() {
		btchaodoi = (Button) parentView.findViewById(R.id.btchaodoi);
		btdauhieu = (Button) parentView.findViewById(R.id.btdauhieu);
		btgiaidoan = (Button) parentView.findViewById(R.id.btgiaidoan);
		btsuckhoe = (Button) parentView.findViewById(R.id.btsuckhoe);
		bttuantuoi = (Button) parentView.findViewById(R.id.bttuantuoi);
		bttuduy = (Button) parentView.findViewById(R.id.bttuduy);
		bttuvan = (Button) parentView.findViewById(R.id.bttuvan);
		btquaylaidm = (Button) parentView.findViewById(R.id.btquaylaidm);
		btchaodoi.setOnClickListener(this);
		btdauhieu.setOnClickListener(this);
		btgiaidoan.setOnClickListener(this);
		btsuckhoe.setOnClickListener(this);
		bttuantuoi.setOnClickListener(this);
		bttuduy.setOnClickListener(this);
		bttuvan.setOnClickListener(this);
		btquaylaidm.setOnClickListener(this);
		tvtitledm = (TextView) parentView.findViewById(R.id.tvtitledm);
		// The title is registered as a click target, but onClick has no case for its ID, so a tap
		// on it falls to default and does nothing.
		tvtitledm.setOnClickListener(this);
		// The font is read from the app's assets each time the view is created; the back button is
		// not given it and keeps its default typeface.
		titleFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNLAXANH.TTF");
		tvtitledm.setTypeface(titleFont);
		btchaodoi.setTypeface(titleFont);
		btdauhieu.setTypeface(titleFont);
		btgiaidoan.setTypeface(titleFont);
		btsuckhoe.setTypeface(titleFont);
		bttuantuoi.setTypeface(titleFont);
		bttuduy.setTypeface(titleFont);
		bttuvan.setTypeface(titleFont);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view ID, so each button needs a distinct ID in fragment_danhmuc for
		// its case to be reached.
		switch (v.getId()) {
		case R.id.btquaylaidm:
			parentActivity.onBackPressed();
			break;
			
		case R.id.btdauhieu:
	
			// The && short-circuits, so adFull.isLoaded() is only asked when allowShowQCFull is
			// true; if either test fails, the fragment navigates directly. Each topic passes its
			// own number, 2 through 8 in this method, and the analytics call runs only on the
			// direct path.
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(2);
			else {
			parentActivity.openDauHieu();
			MyApp.sendAnalyticScreen("Preparation and Signs");
			}
			break;
	
		case R.id.btgiaidoan:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(3);
			else {
			parentActivity.openTrieuTrung();
			MyApp.sendAnalyticScreen("Pregnancy Symptoms");
			}
			break;
	
		case R.id.bttuantuoi:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(4);
			else {
			parentActivity.openPhatTrien();
			MyApp.sendAnalyticScreen("Fetal Development Week by Week");
			}
			break;
	
		case R.id.btsuckhoe:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(5);
			else {
			parentActivity.openDinhDuong();
			MyApp.sendAnalyticScreen("Nutrition and Healthcare");
			}
			break;
	
		case R.id.bttuvan:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(6);
			else {
			parentActivity.openTuVan();
			MyApp.sendAnalyticScreen("Common Questions");
			}
			break;
	
		case R.id.bttuduy:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(7);
			else {
			parentActivity.openTuDuy();
			MyApp.sendAnalyticScreen("Baby Cognitive Development");
			}
			break;
	
		case R.id.btchaodoi:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded())
				AdmobManager.getInstance(ct).showQuangCaoFull(8);
			else {
			parentActivity.openChaoDoi();
			MyApp.sendAnalyticScreen("For Newborn Babies");
			}
			break;
	
		// Reached by the title view and any other ID; nothing happens.
		default:
			break;
		}

	}

}
