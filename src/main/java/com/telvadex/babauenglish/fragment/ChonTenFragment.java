/*
 * Shows a list loaded from TrieuTrungDataBaseHelper for one of two type values, switched by
 * btbetrai and btbegai, along with navigation buttons. initData starts with type "1". Each
 * dataListView call builds a fresh helper, list and adapter for the given type and replaces the
 * ListView's adapter. The two toggle buttons swap which of them shows its select drawable. The
 * others navigate through MainActivity, and two of them are gated by the same full-screen ad check
 * used on other screens.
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
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.TrieuTrungAdapter;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class ChonTenFragment extends Fragment implements View.OnClickListener {
    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btback, btdanhmuc, btbegai, btbetrai, btnamsinh, btchonten;
    private Typeface titleFont;
    TextView tvtitle;
    String type;
    private ListView lvdinhduong;
    TrieuTrungAdapter adap;
    ArrayList<BaBau> arrBaBau;
    Context context = MainActivity.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(
                R.layout.activity_chonten, container, false);
        parentActivity = (MainActivity) getActivity();
        initUI(parentView);
        initData();
        return parentView;
    }

    private void initUI(View view) {
        lvdinhduong = view.findViewById(R.id.lvdinhduong);
        // Removing both the divider and its height leaves no gap between rows, so items sit flush
        // against each other.
        lvdinhduong.setDivider(null);
        lvdinhduong.setDividerHeight(0);

        tvtitle = view.findViewById(R.id.tvtitle);
        bthome = view.findViewById(R.id.bthome);
        btback = view.findViewById(R.id.btback);
        btbetrai = view.findViewById(R.id.btbetrai);
        btbegai = view.findViewById(R.id.btbegai);
        btnamsinh = view.findViewById(R.id.btnamsinh);
        btchonten = view.findViewById(R.id.btchonten);
        btdanhmuc = view.findViewById(R.id.btdanhmuc);

        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);
        btbetrai.setOnClickListener(this);
        btbegai.setOnClickListener(this);
        btnamsinh.setOnClickListener(this);
        btchonten.setOnClickListener(this);
        btdanhmuc.setOnClickListener(this);

        titleFont = Typeface.createFromAsset(parentActivity.getAssets(), "fonts/UVNLAXANH.TTF");
        tvtitle.setTypeface(titleFont);
    }

    private void initData() {
        // The starting value is the same one btbetrai sets, so the list first shows that category.
        type = "1";
        dataListView(type);
    }

    private void dataListView(String type) {
        // A new helper, list and adapter are created on every call, so switching type replaces the
        // data rather than filtering the existing list.
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(parentActivity);
        // The type string is passed through unchanged; this fragment only ever passes "1" or "0".
        arrBaBau = trieuTrungDataBaseHelper.getAllBe(parentActivity, type);
        adap = new TrieuTrungAdapter(parentActivity, R.layout.item_trieutrung, arrBaBau);
        adap.notifyDataSetChanged();
        lvdinhduong.setAdapter(adap);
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
            case R.id.btnamsinh:
                // If ads are allowed and loaded, showQuangCaoFull(15) runs instead of openNamSinh,
                // and no screen name is logged.
                if (AdmobManager.getInstance(context).allowShowQCFull
                        && AdmobManager.getInstance(context).adFull.isLoaded()) {
                    AdmobManager.getInstance(context).showQuangCaoFull(15);
                } else {
                    parentActivity.openNamSinh();
                    MyApp.sendAnalyticScreen("Date_Choose Name");
                }
                break;
            case R.id.btbetrai:
                // The field is updated before reloading, so type always matches the category the
                // list is showing.
                type = "1";
                dataListView(type);
                // The backgrounds change in pairs, so exactly one button shows its select
                // drawable; tapping the already selected one only reloads the same data.
                btbetrai.setBackgroundResource(R.drawable.betrai_select);
                btbegai.setBackgroundResource(R.drawable.begai);
                break;
            case R.id.btbegai:
                type = "0";
                dataListView(type);
                btbetrai.setBackgroundResource(R.drawable.betrai);
                btbegai.setBackgroundResource(R.drawable.begai_select);
                break;
            case R.id.btchonten:
                // This is the same gate with number 16: if it passes, openDetailTenBe is skipped
                // along with its analytics call.
                if (AdmobManager.getInstance(context).allowShowQCFull
                        && AdmobManager.getInstance(context).adFull.isLoaded()) {
                    AdmobManager.getInstance(context).showQuangCaoFull(16);
                } else {
                    parentActivity.openDetailTenBe();
                    MyApp.sendAnalyticScreen("Detail Name_Choose Name");
                }
                break;
            default:
                break;
        }
    }
}
