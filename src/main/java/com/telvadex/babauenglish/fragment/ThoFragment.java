/*
 * Shows a list of poems loaded through TrieuTrungDataBaseHelper, with home, back and category
 * buttons that hand navigation to MainActivity. onCreateView inflates the layout and calls initUI
 * before initData, so the ListView and its click listener exist before dataListView attaches the
 * adapter. Tapping a row does one of two things. If a full-screen ad is allowed and already
 * loaded, it passes the row title to AdmobManager. Otherwise it opens the poem detail through the
 * activity and logs an analytics screen.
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
public class ThoFragment extends Fragment implements View.OnClickListener {
    public static String cate;
    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btdanhmuc, btback;
    private ListView lvtho;
    private Typeface titleFont;
    TextView tvtitle;
    ArrayList<BaBau> arrBaBau;
    TrieuTrungAdapter adap;
    /**
     * Read from MainActivity's static accessor when the fragment object is constructed, before
     * onCreateView runs, and used only as the context for AdmobManager.getInstance.
     */
    Context ct = MainActivity.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_tho, container, false);
        // The cast is needed because the click handlers call MainActivity-specific navigation
        // methods; a host of another activity type would throw ClassCastException here.
        parentActivity = (MainActivity) getActivity();
        initUI(parentView);
        initData();
        return parentView;
    }

    private void initUI(View view) {
        tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        bthome = (Button) view.findViewById(R.id.bthome);
        btback = (Button) view.findViewById(R.id.btback);
        btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
        lvtho = (ListView) view.findViewById(R.id.lvtho);
        // Setting a null divider and zero height leaves any row separation to the item layout.
        lvtho.setDivider(null);
        lvtho.setDividerHeight(0);
        lvtho.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both conditions must hold; if either fails the else branch opens the detail at
                // once, so a tap always leads somewhere. position indexes arrBaBau directly, which
                // lines up because the adapter was built on that same list.
                if (AdmobManager.getInstance(ct).allowShowQCFull && AdmobManager.getInstance(ct).adFull.isLoaded()) {
                    AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(5, arrBaBau.get(position).getTitle(), "", 0);
                } else {
                    parentActivity.openDetailTho(arrBaBau.get(position).getTitle());
                    MyApp.sendAnalyticScreen("Detail poems");
                }
            }
        });

        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);
        btdanhmuc.setOnClickListener(this);

        titleFont = Typeface.createFromAsset(parentActivity.getAssets(), "fonts/UVNLAXANH_R_0.TTF");
        tvtitle.setTypeface(titleFont);
    }

    private void initData() {
        dataListView();
    }

    private void dataListView() {
        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(parentActivity);
        arrBaBau = trieuTrungDataBaseHelper.getAllTho(parentActivity);
        adap = new TrieuTrungAdapter(parentActivity, R.layout.item_trieutrung, arrBaBau);
        adap.notifyDataSetChanged();
        lvtho.setAdapter(adap);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in initUI reach this switch; any other id does
        // nothing.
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
        }
    }

}
