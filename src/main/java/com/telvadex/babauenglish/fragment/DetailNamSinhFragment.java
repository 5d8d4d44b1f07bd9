/*
 * Shows one entry as plain text. The fragment takes "title" from its arguments and passes it to
 * getContentNamSinh. The fetched content goes into a TextView below the title, both in the bundled
 * font, with no HTML conversion. The buttons hand navigation to MainActivity, and share sends the
 * same content.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.SmartShare;

@SuppressLint("SetJavaScriptEnabled")
public class DetailNamSinhFragment extends Fragment implements View.OnClickListener {
	private View parentView;
	private MainActivity parentActivity;
	private Button bthome, btback, btdanhmuc, btsharedetail;
	private Typeface titleFont;
	TextView tvtitle, tvcontent;
	private String text, title, sharecontent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_truyen_detail,
				container, false);
		parentActivity = (MainActivity) getActivity();
		// initUI runs first so initData finds tvtitle and tvcontent already set.
		initUI(parentView);
		initData();
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		tvcontent = (TextView) view.findViewById(R.id.tvcontent);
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
		// A TextView has to be selected before it runs a marquee scroll, for layouts that set
		// marquee ellipsizing on the title.
		tvtitle.setSelected(true);
		tvcontent.setTypeface(titleFont);
	}

	private void initData() {
		ProcessResponseValue();
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
				parentActivity);
		// The lookup is keyed by the title argument alone.
		BaBau cnbabau = trieuTrungDataBaseHelper.getContentNamSinh(
				parentActivity, title);
		// The text is shown raw, so stored line breaks stay plain newlines in the TextView.
		sharecontent = cnbabau.getContent();
		tvcontent.setText(cnbabau.getContent());
		tvtitle.setText(title);
	}

	private void ProcessResponseValue() {
		Bundle bundle = getArguments();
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
			// The subject is just the share_title resource, with no prefix.
			String subject = getResources().getString(R.string.share_title);
			SmartShare.shareDetailString(getActivity(), subject, sharecontent);
			break;
		default:
			break;
		}
	}
}
