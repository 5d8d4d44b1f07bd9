/*
 * Lists pregnancy symptom titles one trimester at a time from TrieuTrungDataBaseHelper, with three
 * tab buttons to switch trimester and home and back buttons that call MainActivity. The chosen
 * trimester lives in the static cate field, which the query in dataListView, the tab highlighting
 * in initUI and the item click handler all read. Because cate is static, a newly created instance
 * restores the last chosen trimester in both the query and the highlighted tab. Tapping a row
 * passes cate and the row title either to AdmobManager or straight to the detail screen.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
public class TrieuTrungFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and outlives any one view. It must hold one of the
     * three trimester strings set in onClick, because the same text is both the database query key
     * and the value initUI compares to decide the highlight.
     */
    public static String cate = "First Trimester";
    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btdau, btgiua, btcuoi, btback;
    private ListView lvtrieutrung;
    private Typeface titleFont;
    TextView tvtitle;
    ArrayList<BaBau> arrBaBau;
    TrieuTrungAdapter adap;
    /**
     * Read from MainActivity's static accessor when the fragment is constructed; used only as the
     * AdmobManager context.
     */
    Context ct = MainActivity.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_trieutrung, container, false);
        parentActivity = (MainActivity) getActivity();
        initUI(parentView);
        initData();
        return parentView;
    }

    private void initUI(View view) {
        tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        bthome = (Button) view.findViewById(R.id.bthome);
        btback = (Button) view.findViewById(R.id.btback);
        btdau = (Button) view.findViewById(R.id.btdau);
        btgiua = (Button) view.findViewById(R.id.btgiua);
        btcuoi = (Button) view.findViewById(R.id.btcuoi);
        lvtrieutrung = (ListView) view.findViewById(R.id.lvtrieutrung);
        lvtrieutrung.setDivider(null);
        lvtrieutrung.setDividerHeight(0);
        lvtrieutrung.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When a full-screen ad is allowed and loaded, the category and title go to
                // AdmobManager. Otherwise the detail opens directly and the screen is logged for
                // analytics.
                if (AdmobManager.getInstance(ct).allowShowQCFull && AdmobManager.getInstance(ct).adFull.isLoaded()) {
                    AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(2, cate, arrBaBau.get(position).getTitle(), 0);
                } else {
                    parentActivity.openDetailTrieuTrung(cate, arrBaBau.get(position).getTitle());
                    MyApp.sendAnalyticScreen("Detail pregnancy symptoms");
                }
            }
        });

        // The highlight follows the stored cate rather than always starting on the first tab; any
        // value other than the first two strings highlights the third tab.
        if (cate.equals("First Trimester")) {
            btdau.setBackgroundResource(R.drawable.select_trieutrung);
            btgiua.setBackgroundColor(Color.TRANSPARENT);
            btcuoi.setBackgroundColor(Color.TRANSPARENT);
            btdau.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
            btgiua.setTextColor(parentActivity.getResources().getColor(R.color.white));
            btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.white));
        } else if (cate.equals("Second Trimester")) {
            btdau.setBackgroundColor(Color.TRANSPARENT);
            btgiua.setBackgroundResource(R.drawable.select_trieutrung);
            btcuoi.setBackgroundColor(Color.TRANSPARENT);
            btdau.setTextColor(parentActivity.getResources().getColor(R.color.white));
            btgiua.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
            btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.white));
        } else {
            btdau.setBackgroundColor(Color.TRANSPARENT);
            btgiua.setBackgroundColor(Color.TRANSPARENT);
            btcuoi.setBackgroundResource(R.drawable.select_trieutrung);
            btdau.setTextColor(parentActivity.getResources().getColor(R.color.white));
            btgiua.setTextColor(parentActivity.getResources().getColor(R.color.white));
            btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
        }

        btdau.setOnClickListener(this);
        btgiua.setOnClickListener(this);
        btcuoi.setOnClickListener(this);
        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);

        titleFont = Typeface.createFromAsset(parentActivity.getAssets(), "fonts/UVNLAXANH_R_0.TTF");
        tvtitle.setTypeface(titleFont);
        btdau.setTypeface(titleFont);
        btgiua.setTypeface(titleFont);
        btcuoi.setTypeface(titleFont);
        // The title text is set in code, replacing whatever the layout defines.
        tvtitle.setText("Pregnancy Symptoms");
    }

    private void initData() {
        // Loads the trimester stored in cate, which starts as First Trimester.
        dataListView(cate);
    }

    private void dataListView(String catetemp) {
        // Each call creates a new helper and a new adapter and replaces arrBaBau, so the item
        // click handler indexes the list that is now shown.
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(parentActivity);
        arrBaBau = trieuTrungDataBaseHelper.getAllLabelBaBau(parentActivity, catetemp);
        adap = new TrieuTrungAdapter(parentActivity, R.layout.item_trieutrung, arrBaBau);
        adap.notifyDataSetChanged();
        lvtrieutrung.setAdapter(adap);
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
            // Each tab case clears the current adapter and stores the new trimester in cate before
            // reloading, so later item clicks pass the right category. It then moves the selected
            // background and text color to the tapped tab.
            case R.id.btdau:
                adap.clear();
                cate = "First Trimester";
                dataListView(cate);
                btdau.setBackgroundResource(R.drawable.select_trieutrung);
                btgiua.setBackgroundColor(Color.TRANSPARENT);
                btcuoi.setBackgroundColor(Color.TRANSPARENT);
                btdau.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
                btgiua.setTextColor(parentActivity.getResources().getColor(R.color.white));
                btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.white));
                break;
            case R.id.btgiua:
                adap.clear();
                cate = "Second Trimester";
                dataListView(cate);
                btgiua.setBackgroundResource(R.drawable.select_trieutrung);
                btdau.setBackgroundColor(Color.TRANSPARENT);
                btcuoi.setBackgroundColor(Color.TRANSPARENT);
                btdau.setTextColor(parentActivity.getResources().getColor(R.color.white));
                btgiua.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
                btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.white));
                break;
            case R.id.btcuoi:
                adap.clear();
                cate = "Third Trimester";
                dataListView(cate);
                btcuoi.setBackgroundResource(R.drawable.select_trieutrung);
                btgiua.setBackgroundColor(Color.TRANSPARENT);
                btdau.setBackgroundColor(Color.TRANSPARENT);
                btdau.setTextColor(parentActivity.getResources().getColor(R.color.white));
                btgiua.setTextColor(parentActivity.getResources().getColor(R.color.white));
                btcuoi.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
                break;
        }
    }

}
