/*
 * Shows one fixed entry, fetched by getContentTenBe with the key "0", as HTML in a WebView. No
 * arguments are read. initData only calls dataTextView, which turns line breaks into <br/>, wraps
 * the content in a styled head using the bundled font, and loads it against the asset folder.
 * Buttons hand navigation to MainActivity, and share sends the unconverted content.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.SmartShare;

@SuppressLint("SetJavaScriptEnabled")
public class DetailTenBeFragment extends Fragment implements View.OnClickListener {
	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, btdanhmuc, btsharedetail;
	private Typeface titleFont;
	private WebView wvDetailTamly;
	TextView tvtitle;
	/**
	 * Filled in dataTextView with the raw content, which is what share sends.
	 */
	private String sharecontent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_tenbe, container,
				false);
		// The host must be MainActivity for the button handlers.
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		// initData needs the WebView that initUI looks up, so the order matters.
		initData();
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
		btsharedetail = (Button) view.findViewById(R.id.btsharedetail);
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		btsharedetail.setOnClickListener(this);
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH_R_0.TTF");
		tvtitle.setTypeface(titleFont);
		wvDetailTamly = (WebView) view.findViewById(R.id.wvDetailTamly);
		wvDetailTamly.getSettings().setJavaScriptEnabled(true);
		// Colour 0 is transparent, so the layout background shows behind the page.
		wvDetailTamly.setBackgroundColor(0);
	}

	private void initData() {
		dataTextView();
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
		case R.id.btsharedetail:
			String subject = getResources().getString(R.string.share_title);
			SmartShare.shareDetailString(getActivity(), subject, sharecontent);
			break;
		default:
			break;
		}
	}

	private void dataTextView() {
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// The key is the fixed string "0", so this screen shows the same entry every time.
		BaBau cnbabau = trieuTrungDataBaseHelper.getContentTenBe(
				parentActivity, "0");
		// Same styles as the nutrition page, but with no image-width rule and no viewport meta
		// tag.
		String pish = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
			"<html><head>" +
			"<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/UVNLAXANH_R_0.TTF\")}" +
			"body {font-family: MyFont;font-size: medium;text-align: justify;}" +
			" h4, h5 {  background: url('dot.jpg') no-repeat scroll left 10px rgba(0, 0, 0, 0); font-weight: 400;font-size: 18px;margin: 5px 0;padding: 0 0 0 7px;}" +
			" h2 {color: blue;margin: 7px 0;font-size: 19px;} h1 {font-size: 19px;} h3 {color: red;margin: 5px 0;} p {margin: 5px 10px 0 27px;font-size: 17px;}" +
			" em {font-size: 17px;} strong {color: brown;} ul, ul li ul {font-size: 1.1em; } a {color: #2196f3;text-decoration: none;}" +
			"</style></head><body>";
		String pas = "</body></html>";
		String myHtmlString = cnbabau.getContent();
		sharecontent = cnbabau.getContent();
		// "\r\n" goes first so a Windows line end gives one <br/>, e.g. "a\r\nb" becomes
		// "a<br/>b".
		myHtmlString = myHtmlString.replace("\r\n", "<br/>").replace("\n", "<br/>");
		myHtmlString = pish + myHtmlString + pas;
		// The asset base URL lets the font and 'dot.jpg' references load from the APK assets.
		wvDetailTamly.loadDataWithBaseURL("file:///android_asset/",
				myHtmlString, "text/html", "UTF-8", null);
	}
}
