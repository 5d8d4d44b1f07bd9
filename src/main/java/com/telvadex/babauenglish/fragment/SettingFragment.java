/*
 * Settings screen whose buttons go back, open the about screen, share the app's store link, open
 * the store page for rating, or start an email to support with device details. Every action except
 * going back also sends a screen name to analytics through MyApp.sendAnalyticScreen.
 */
package com.telvadex.babauenglish.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.utils.SmartShare;
import com.telvadex.frame.utils.DeviceSupport;

@SuppressLint("NewApi")
public class SettingFragment extends Fragment implements OnClickListener {
	private View parentView;
	private MainActivity parentActivity; 
	private Typeface titleFont;

	TextView tvtitlesetting;
	Button btinfo,btshare,btrate,btfeedback,btquaylaisetting;
	/**
	 * Taken from MainActivity when the fragment object is constructed, before any lifecycle call.
	 */
	Context ct = MainActivity.getInstance();
	
	/**
	 * Request code passed with the storage permission request in the share case.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Permissions required to write to the SD Card.
	 */
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_setting, container,
				false);
		parentActivity = (MainActivity) getActivity();
		initUI();

		return parentView;
	}

	private void initUI() {
		
		btinfo = (Button)parentView.findViewById(R.id.btinfo);
		btshare = (Button)parentView.findViewById(R.id.btshare);
		btrate = (Button)parentView.findViewById(R.id.btrate);
		btfeedback = (Button)parentView.findViewById(R.id.btfeedback);
		btquaylaisetting = (Button)parentView.findViewById(R.id.btquaylaisetting);
		
		btinfo.setOnClickListener(this);
		btshare.setOnClickListener(this);
		btrate.setOnClickListener(this);
		btfeedback.setOnClickListener(this);
		btquaylaisetting.setOnClickListener(this);
		
		

		tvtitlesetting = (TextView) parentView.findViewById(R.id.tvtitlesetting);
		// The title is registered for clicks, but onClick has no case for its id, so tapping it
		// does nothing.
		tvtitlesetting.setOnClickListener(this);

		titleFont = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/UVNLAXANH.TTF");
		tvtitlesetting.setTypeface(titleFont);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btquaylaisetting:

			parentActivity.onBackPressed();
			break;
			
		case R.id.btinfo:

			parentActivity.openAbout();
			MyApp.sendAnalyticScreen("Info APP");

			break;
			
		case R.id.btshare:
			
			// Sharing requires write access to external storage; without it the tap only asks for
			// both storage permissions, the result goes to the hosting activity, and the user has
			// to tap share again once access is granted.
			int permission = ActivityCompat.checkSelfPermission(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (permission != PackageManager.PERMISSION_GRANTED) {
				// We don't have permission so prompt the user
				ActivityCompat.requestPermissions(getActivity(),
						PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
			} else {
				// The store link is built from this app's package name, so it always points at the
				// installed package.
				String shareBody = "Application \"Pregnancy Daily Tracker & Guidelines\": https://play.google.com/store/apps/details?id="
						+ parentActivity.getPackageName() + "&hl=en";
				SmartShare.shareAction(getActivity(), getResources()
						.getString(R.string.share_title), shareBody);
				MyApp.sendAnalyticScreen("Share");
			}
			
			break;
			
		case R.id.btrate:

			// Opens the same store page in whichever app handles the link.
			Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
					+ parentActivity.getPackageName() + "&hl=en"));
			parentActivity.startActivity(rate);
			MyApp.sendAnalyticScreen("Rate");
			break;
			
			
		case R.id.btfeedback:

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL,
					new String[] { parentActivity.getResources().getString(
							R.string.email_support) });
			email.putExtra(Intent.EXTRA_SUBJECT, parentActivity
					.getResources().getString(R.string.feedback_title));
			// Five blank lines leave room for the user's message above the device name, OS release
			// and SDK level.
			String deviceInfo = "\n\n\n\n\n" + "My device:"
					+ DeviceSupport.getDeviceName() + "\n"
					+ "OS version:" + Build.VERSION.RELEASE + "\n"
					+ "SDK:" + Build.VERSION.SDK_INT;
			email.putExtra(Intent.EXTRA_TEXT, deviceInfo);
			// The message/rfc822 type limits the chooser to email apps.
			email.setType("message/rfc822");
			parentActivity.startActivity(Intent.createChooser(email,
					"Choose an Email client :"));
			MyApp.sendAnalyticScreen("Feedback");
			break;
			
		}

	}

	
}
