/*
 * Shows the answer text for one advice entry, choosing which database query to run from the "text"
 * argument. onCreateView inflates the shared detail layout, initUI binds the views and listeners,
 * and initData reads "text" and "title", picks one of four TrieuTrungDataBaseHelper lookups and
 * shows the result. The loaded content is kept in sharecontent so the share button sends what is
 * displayed.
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
public class DetailTuVanFragment extends Fragment implements OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btback, btdanhmuc, btsharedetail;
    private Typeface titleFont;
    TextView tvtitle;
    TextView tvcontent;
    private String text;
    private String title;

    /**
     * Holds the content from whichever lookup initData chose; the share click reads it.
     */
    private String sharecontent;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the same layout as the symptom detail screen, so the view ids below must match
        // that layout.
        parentView = inflater.inflate(R.layout.activity_trieutrung_detail, container,
                false);
        parentActivity = (MainActivity) getActivity();

        // initData depends on the views found in initUI, so the two calls cannot be swapped.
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
        tvcontent.setTypeface(titleFont);
        // initData replaces this with the title argument once the lookup finishes.
        tvtitle.setText(text);
    }

    private void initData() {


        ProcessResponseValue();
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
                parentActivity);

        // Starts as null and is assigned in every branch below, so getContent is always called on
        // the result of one of the four lookups.
        BaBau cnbabau = null;
        // The category is matched by exact string equality, so the caller's "text" must equal one
        // of these labels character for character. For example, "Sex During Pregnancy" goes to
        // getContentSex, while any other label such as "Common Questions" falls through to
        // getAllContentBaBau with both text and title.
        if (text.equals("Fashion for Pregnant Women")) {
            cnbabau =trieuTrungDataBaseHelper.getContentThoiTrang(parentActivity,title);
        } else if (text.equals("Sex During Pregnancy")) {
            cnbabau =trieuTrungDataBaseHelper.getContentSex(parentActivity,title);
        } else if (text.equals("Tips During Pregnancy")) {
            cnbabau =trieuTrungDataBaseHelper.getContentMeoHay(parentActivity,title);
        } else {
            cnbabau = trieuTrungDataBaseHelper.getAllContentBaBau(parentActivity,
                    text, title);
        }
        sharecontent = cnbabau.getContent();
        tvtitle.setText(title);
        tvcontent.setText(sharecontent);


    }

    private void ProcessResponseValue() {

        // Needs an arguments Bundle with "text" and "title"; text must be present because initData
        // calls equals on it.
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
                // The subject is the fixed label "Common Questions " followed by the share_title
                // resource, whatever branch loaded the content.
                String subject="Common Questions "+getResources().getString(R.string.share_title);
                SmartShare.shareDetailString(getActivity(), subject, sharecontent);

                break;
        }
    }
}
