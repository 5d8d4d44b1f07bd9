/*
 * Shows the full text of one children's story with home, back, category and share buttons.
 * onCreateView inflates the story layout, initUI binds the views and listeners, and initData reads
 * the "text" and "title" arguments and fetches the content by title through getContentTho. The
 * result is stored in sharecontent and in the body view, so the share action sends the displayed
 * text.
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
public class DetailTruyenFragment extends Fragment implements OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btback, btdanhmuc, btsharedetail;
    private Typeface titleFont;
    TextView tvtitle;
    TextView tvcontent;
    private String text;
    private String title;

    /**
     * Filled by initData with the fetched content and read only by the share click.
     */
    private String sharecontent;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_truyen_detail, container,
                false);
        parentActivity = (MainActivity) getActivity();

        // initUI has to come first, since initData writes into the text views it finds.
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
        // The same asset font serves both the heading and the body.
        titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
                "fonts/UVNLAXANH_R_0.TTF");
        tvtitle.setTypeface(titleFont);
        // This heading is temporary; initData sets it to the title argument right after.
        tvtitle.setText(text);
        tvcontent.setTypeface(titleFont);
    }

    private void initData() {
        ProcessResponseValue();
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
                parentActivity);
        // The lookup is keyed by title alone through getContentTho; text is read from the
        // arguments but not used in the query.
        BaBau cnbabau = trieuTrungDataBaseHelper.getContentTho(parentActivity,
                title);

        sharecontent = cnbabau.getContent();
        tvcontent.setText(cnbabau.getContent());
        tvtitle.setText(title);
    }

    private void ProcessResponseValue() {

        // The fragment expects an arguments Bundle that holds "text" and "title" strings.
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
                // The subject is a fixed section label plus the share_title resource, and the body
                // is the story content.
                String subject="Stories for Children "+getResources().getString(R.string.share_title);
                SmartShare.shareDetailString(getActivity(), subject, sharecontent);

                break;
        }
    }

}
