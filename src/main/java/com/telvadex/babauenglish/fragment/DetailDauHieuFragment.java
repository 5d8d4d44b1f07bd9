/*
 * Shows one topic in detail: a title in a TextView and an HTML body in a WebView, both taken from
 * the fragment's argument Bundle. onCreateView runs initUI to bind the views and buttons, then
 * initData reads the arguments, wraps the body in a styled HTML page and loads it. The buttons go
 * to the category menu, home or back through MainActivity, or share the body.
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
import com.telvadex.babauenglish.utils.SmartShare;

@SuppressLint("SetJavaScriptEnabled")
public class DetailDauHieuFragment extends Fragment implements View.OnClickListener{
	private View parentView;
	private MainActivity parentActivity;
	private String text, html;
	private Typeface titleFont;
	TextView tvtitletamly;
	private Button btdanhmuc, bthometamly,
			btquaylaitamly,btsharedetail;
	private WebView wvDetailTamly;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater
				.inflate(R.layout.activity_danhmuc_detail, container, false);
		// Set before initUI because initUI loads the font through parentActivity's assets.
		parentActivity = (MainActivity) getActivity();
		initUI(parentView);
		initData();
		
		return parentView;
	}

	private void initUI(View view) {
		tvtitletamly = (TextView) view.findViewById(R.id.tvtitletamly);
		
		bthometamly = (Button) view.findViewById(R.id.bthometamly);
		btquaylaitamly = (Button) view.findViewById(R.id.btquaylaitamly);
		btdanhmuc= (Button) view.findViewById(R.id.btdanhmuc);
		btsharedetail = (Button) view.findViewById(R.id.btsharedetail);
		bthometamly.setOnClickListener(this);
		btquaylaitamly.setOnClickListener(this);
		btdanhmuc.setOnClickListener(this);
		btsharedetail.setOnClickListener(this);
		titleFont = Typeface.createFromAsset(parentActivity.getAssets(), "fonts/UVNLAXANH_R_0.TTF");
		tvtitletamly.setTypeface(titleFont);
		// text is still null here because ProcessResponseValue only runs later, in initData; the
		// title is set again at the end of initData.
		tvtitletamly.setText(text);

		wvDetailTamly = (WebView) view.findViewById(R.id.wvDetailTamly);
		wvDetailTamly.getSettings().setJavaScriptEnabled(true);
		// A fully transparent background lets the layout behind the WebView show through the page.
		wvDetailTamly.setBackgroundColor(0x00000000);
		

		
	}

	private void initData() {
		// Must come first so that html and text are filled before the page is built.
		ProcessResponseValue();
		String pish = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<html><head>"
				+"<style type=\"text/css\">"
				+"@font-face {"
         		+"font-family: MyFont;"
         		+"src: url(\"file:///android_asset/fonts/UVNLAXANH_R_0.TTF\")"
         		+"}"
				+"body {"
         		+"font-family: MyFont;"
         		+"font-size: medium;"
         		+"text-align: justify;" 
        		+"} "
        		+ "h4, h5 {  "
        		+ "background: url('dot.jpg') no-repeat scroll left 10px rgba(0, 0, 0, 0); "
        		+ "font-weight: 400;"
        		+ "font-size: 18px;"
        		+ "margin: 5px 0;"
        		+ "padding: 0 0 0 7px;"
        		+ "} "
        		+ "h2 {"
        		+ "color: blue;"
        		+ "margin: 7px 0;"
        		+ "font-size: 19px;"
				+ "} "
				+ "h1 {"
				+ "font-size: 19px;"
				+ "} "
				+ "h3 {"
				+ "color: red;"
				+ "margin: 5px 0;"
				+ "} "
				+ "p {"
				+ "margin: 5px 10px 0 27px;"
				+ "font-size: 17px;"
				+ "} "
				+ "em {font-size: 17px;} "
				+ "strong {color: brown;} "
				+ "ul, ul li ul {font-size: 1.1em; } "
	      	    + "a {"
	      	    + "color: #2196f3;"
	      	    + "text-decoration: none;"
	      	    + "}"
	      	    +"</style>"
				+"</head><body>";
		String pas = "</body></html>";
		// If the "html" argument is missing, string concatenation inserts the literal word "null"
		// as the body.
		String myHtmlString = pish + html + pas;
		// The asset base URL lets the relative 'dot.jpg' in the h4/h5 style resolve inside the
		// app's assets; the body is inserted unescaped, so it is treated as markup.
		wvDetailTamly.loadDataWithBaseURL("file:///android_asset/", myHtmlString,
		"text/html", "UTF-8", null);
		tvtitletamly.setText(text);
		
	}

	private void ProcessResponseValue() {
		// Requires an argument Bundle: with none, getArguments() returns null and the next line
		// throws NullPointerException, while a missing key just yields null.
		Bundle bundle = getArguments();
		text = bundle.getString("text");
		html = bundle.getString("html");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btdanhmuc:
			parentActivity.openDanhMuc();
			
			break;
		case R.id.bthometamly:
			parentActivity.openHome();
			
			break;
		case R.id.btquaylaitamly:
			parentActivity.onBackPressed();
			
			break;
			case R.id.btsharedetail:
				// The share title joins the fixed section name with the share_title string
				// resource; the body is passed through SmartShare.fromHtml before it is shared.
				String optionTitle="Preparation and Signs"+" "+getResources().getString(R.string.share_title);
				SmartShare.shareDetailHtml(getActivity(), optionTitle, SmartShare.fromHtml(html));
			
				break;
		default:
			break;
		}
		}
}
