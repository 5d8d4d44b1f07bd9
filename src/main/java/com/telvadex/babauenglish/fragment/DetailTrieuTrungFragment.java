/*
 * Shows the full text of one pregnancy-symptom entry with home, back, category and share buttons.
 * onCreateView inflates the layout, initUI binds the views and listeners, and initData reads the
 * "text" and "title" arguments and fetches the entry with getAllContentBaBau, which takes both
 * values. The loaded content goes into sharecontent as well as the body view, so sharing sends
 * exactly what is displayed.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.SmartShare;

@SuppressLint("SetJavaScriptEnabled")
public class DetailTrieuTrungFragment extends Fragment implements OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btback, btdanhmuc, btsharedetail;
    private Typeface titleFont;
    TextView tvtitle;
    TextView tvcontent;
    private String text;
    private String title;

    /**
     * Starts as an empty string and is replaced by the fetched content in initData, which runs
     * inside onCreateView before any button can be tapped.
     */
    private String sharecontent = "";


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_trieutrung_detail, container,
                false);
        parentActivity = (MainActivity) getActivity();

        // The order matters: initData fills tvtitle and tvcontent, which only exist after initUI
        // has looked them up.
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
        // A single asset font is loaded per view creation and used for both text views.
        titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
                "fonts/UVNLAXANH_R_0.TTF");
        tvtitle.setTypeface(titleFont);
        tvcontent.setTypeface(titleFont);
        // Replaced by the title argument once initData runs, so this heading does not persist.
        tvtitle.setText(text);
    }

    private void initData() {

        ProcessResponseValue();
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
                parentActivity);
        // Unlike the poem screen, the lookup passes both text and title, so the same title can
        // resolve differently depending on the text argument.
        BaBau cnbabau = trieuTrungDataBaseHelper.getAllContentBaBau(parentActivity,
                text, title);
        sharecontent = cnbabau.getContent();
        tvtitle.setText(title);
        tvcontent.setText(sharecontent);

    }

    private void ProcessResponseValue() {

        // Requires an arguments Bundle with "text" and "title" entries; both are read before the
        // database query.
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
                // The subject is a fixed section label followed by the share_title resource; the
                // body is the entry content loaded in initData.
                String subject="Pregnancy Symptoms "+getResources().getString(R.string.share_title);
                SmartShare.shareDetailString(getActivity(), subject, sharecontent);

                break;
        }
    }
}
