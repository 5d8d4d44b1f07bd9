/*
 * Shows one poem from the local database in a detail screen with home, back, category and share
 * buttons. onCreateView inflates the layout, initUI binds the views and click listeners, and
 * initData reads the "text" and "title" arguments and looks up the content by title through
 * TrieuTrungDataBaseHelper.getContentTho. The fetched content is also kept in sharecontent, so the
 * share button sends the same text that is on screen.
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
public class DetailThoFragment extends Fragment implements OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btback, btdanhmuc, btsharedetail;
    private Typeface titleFont;
    TextView tvtitle;
    TextView tvcontent;
    /**
     * Both values come from the fragment arguments; only title drives the lookup and the final
     * heading.
     */
    private String text;
    private String title;
    /**
     * Set by initData and read by the share click, so it holds the content shown in tvcontent.
     */
    private String sharecontent;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_tho_detail, container,
                false);
        parentActivity = (MainActivity) getActivity();

        // initUI must run before initData, because initData writes into tvtitle and tvcontent,
        // which are found here.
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
        // One asset font is loaded each time the view is created and applied to both the heading
        // and the body.
        titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
                "fonts/UVNLAXANH_R_0.TTF");
        tvtitle.setTypeface(titleFont);
        // initData later overwrites this heading with the title argument, so the title is what
        // stays visible.
        tvtitle.setText(text);
        tvcontent.setTypeface(titleFont);
    }

    private void initData() {
        // Arguments are read first because the database lookup below is keyed by title.
        ProcessResponseValue();
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
                parentActivity);
        BaBau cnbabau = trieuTrungDataBaseHelper.getContentTho(parentActivity,
                title);

        sharecontent = cnbabau.getContent();
        tvcontent.setText(cnbabau.getContent());
        tvtitle.setText(title);
    }

    private void ProcessResponseValue() {

        // The fragment must be created with an arguments Bundle that carries "text" and "title"
        // string entries.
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
                // The subject joins a fixed section label with the share_title string resource;
                // the body is the poem content loaded in initData.
                String subject="Poems for Children " +getResources().getString(R.string.share_title);
                SmartShare.shareDetailString(getActivity(), subject, sharecontent);

                break;
        }
    }
}
