/*
 * Shows one content entry as styled HTML in a WebView. The "text" and "title" arguments are read
 * first: the "text" label picks which database lookup runs, and "title" names the entry. The
 * entry's content gets HTML line breaks, an optional image tag and a head with inline CSS and the
 * bundled font, then loads against the asset folder. The buttons hand navigation to the host
 * MainActivity, and share sends the unconverted content.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.SmartShare;

@SuppressLint("SetJavaScriptEnabled")
public class DetailDinhDuongFragment extends Fragment implements View.OnClickListener {
	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, btdanhmuc, btsharedetail;
	private Typeface titleFont;
	private WebView wvDetailTamly;
	TextView tvtitle;
	/**
	 * text is the category label that selects the query, title is the entry key, and sharecontent
	 * keeps the database content before any HTML conversion.
	 */
	private String text, title, sharecontent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_dinhduong_detail,
				container, false);
		// The cast requires the host to be MainActivity, whose openHome and openDanhMuc the
		// buttons call.
		parentActivity = (MainActivity) getActivity();
		// initUI must run before initData, because initData writes to tvtitle and the WebView that
		// initUI looks up.
		initUI(parentView);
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
		// initData later replaces this with the entry title.
		tvtitle.setText(text);
		wvDetailTamly = (WebView) view.findViewById(R.id.wvDetailTamly);
		wvDetailTamly.getSettings().setJavaScriptEnabled(true);
		// Colour 0 is fully transparent, so the layout behind the WebView shows through the page.
		wvDetailTamly.setBackgroundColor(0);
		wvDetailTamly.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		wvDetailTamly.getSettings().setCacheMode(
				WebSettings.LOAD_NO_CACHE);
		wvDetailTamly.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	private void initData() {
		// Must come first: the lookup below needs text and title from the arguments.
		ProcessResponseValue();
		BaBau cnbabau = null;
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// Labels are matched exactly, so "Foods During Pregnancy" runs getContentMonAn(title), and
		// any label not listed falls to getAllContentBaBau, which also receives the label.
		if (text.equals("Foods During Pregnancy")) {
			cnbabau = trieuTrungDataBaseHelper.getContentMonAn(parentActivity,
					title);
		} else if (text.equals("Medicines During Pregnancy")) {
			cnbabau = trieuTrungDataBaseHelper.getContentThuoc(parentActivity,
					title);
		} else if (text.equals("Common Diseases During Pregnancy")) {
			cnbabau = trieuTrungDataBaseHelper.getContentBenh(parentActivity,
					title);
		} else {
			cnbabau = trieuTrungDataBaseHelper.getAllContentBaBau(
					parentActivity, text, title);
		}

		tvtitle.setText(title);
		// The image name is resolved inside the imagesdinhduong asset folder, and the tag is used
		// only when the name is not empty.
		String linkimage = "<img src='file:///android_asset/imagesdinhduong/" + cnbabau.getImage() + "' /><br/>";
		// The CSS shrinks images to the screen width and registers the bundled font as MyFont for
		// the body; relative URLs such as 'dot.jpg' resolve against the asset base URL.
		String pish = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
				"<html><head>" +
				"<style type=\"text/css\">img { max-width: 100%;}" +
				" @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/UVNLAXANH_R_0.TTF\")}" +
				"body {font-family: MyFont;font-size: medium;text-align: justify;} h4, h5 {  background: url('dot.jpg') no-repeat scroll left 10px rgba(0, 0, 0, 0); font-weight: 400;font-size: 18px;margin: 5px 0;padding: 0 0 0 7px;}" +
				" h2 {color: blue;margin: 7px 0;font-size: 19px;} h1 {font-size: 19px;} h3 {color: red;margin: 5px 0;} p {margin: 5px 10px 0 27px;font-size: 17px;}" +
				" em {font-size: 17px;} strong {color: brown;} ul, ul li ul {font-size: 1.1em; } a {color: #2196f3;text-decoration: none;}" +
				"</style><meta name=\"viewport\" content=\"width=device-width\"></head><body>";
		String pas = "</body></html>";
		String myHtmlString = cnbabau.getContent();
		// Sharing uses the content as stored, before it becomes HTML.
		sharecontent = cnbabau.getContent();
		// "\r\n" is replaced before "\n" so each Windows line end becomes a single break, e.g.
		// "a\r\nb" gives "a<br/>b" and not a stray "\r".
		myHtmlString = myHtmlString.replace("\r\n", "<br/>").replace("\n", "<br/>");
		// With no image name the page is head, content and closing tags only.
		if (HomeFragment.isEmptyString(cnbabau.getImage())) {
			myHtmlString = pish + myHtmlString + pas;
		} else {
			myHtmlString = pish + linkimage + myHtmlString + pas;
		}
		// The asset base URL lets the font URL and relative references in the content load from
		// the APK assets.
		wvDetailTamly.loadDataWithBaseURL("file:///android_asset/", myHtmlString, "text/html", "UTF-8", null);
	}

	private void ProcessResponseValue() {
		Bundle bundle = getArguments();
		// The arguments must carry "text", since the equals checks above call it directly.
		text = bundle.getString("text");
		title = bundle.getString("title");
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
				// The subject is a fixed nutrition prefix followed by the share_title string
				// resource.
				String subject = "Nutrition and Healthcare " + getResources().getString(R.string.share_title);
				SmartShare.shareDetailString(getActivity(), subject, sharecontent);
				break;
			default:
				break;
		}
	}
}
