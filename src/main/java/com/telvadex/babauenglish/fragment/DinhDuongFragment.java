/*
 * Lists nutrition-related entries under a scrolling bar of category buttons and opens the detail
 * screen for a tapped entry. initUI builds one button per category label, marks the one matching
 * the static cate as selected, and wires the list and navigation buttons. dataListView loads the
 * entries for a category into arrBaBau and a new TrieuTrungAdapter. A category tap updates cate,
 * reloads the list and moves the highlight, while an item tap either shows a full-screen ad
 * through AdmobManager or opens the detail screen with the current category and the item's title.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
public class DinhDuongFragment extends Fragment implements OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private ListView lvdinhduong;
    HorizontalScrollView hsvphattrien;
    private Button bthome, btback, btbacklist, btnextlist;
    private Typeface titleFont;
    TextView tvtitle;
    TrieuTrungAdapter adap;
    LinearLayout ll;
    /**
     * Static, so the last chosen category outlives this fragment instance and is preselected and
     * loaded the next time the view is created.
     */
    public static String cate = "Pregnancy Nutrition";

    /**
     * Evaluated when the fragment object is constructed, so it takes whatever
     * MainActivity.getInstance returns at that moment; it is used only for AdmobManager lookups.
     */
    Context ct = MainActivity.getInstance();
    /**
     * Replaced on every dataListView call; item clicks index into it, which stays in step with the
     * list because the adapter is built from this same list.
     */
    ArrayList<BaBau> arrBaBau;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_dinhduong, container,
                false);
        parentActivity = (MainActivity) getActivity();

        initUI(parentView);
        initData();
        return parentView;
    }

    private void initUI(View view) {

        titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
                "fonts/UVNLAXANH_R_0.TTF");

        hsvphattrien = (HorizontalScrollView) view
                .findViewById(R.id.hsvphattrien);

        ll = (LinearLayout) view.findViewById(R.id.horizontalbar);
        // The labels double as database keys: dataListView compares them by exact string equality
        // to choose a query.
        String mang[] = {"Pregnancy Nutrition","Healthcare","Foods During Pregnancy",
                "Medicines During Pregnancy","Common Diseases During Pregnancy"};
        for (int i = 0; i < mang.length; i++) {
            final Button b = new Button(parentActivity);

            // the last two categories have longer labels and get wider buttons
            if (i == 3 || i == 4) {
                setWidthHeightButton2(b);
            } else {
                setWidthHeightButton(b);
            }
            b.setText(mang[i]);
            b.setTypeface(titleFont);

            // On creation, only the button whose label equals the saved cate gets the selected
            // background and color; all others are transparent with white text.
            if (b.getText().toString().equals(cate)) {
                b.setBackgroundResource(R.drawable.select_trieutrung);
                b.setTextColor(parentActivity.getResources().getColor(
                        R.color.select_list));
            } else {
                b.setBackgroundColor(Color.TRANSPARENT);
                b.setTextColor(parentActivity.getResources().getColor(
                        R.color.white));
            }

            b.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The steps run in this order so that initButtons first clears every highlight
                    // and the tapped button is highlighted last; swapping them would leave no
                    // button selected.
                    cate = b.getText().toString();
                    dataListView(cate);
                    initButtons();
                    b.setBackgroundResource(R.drawable.select_trieutrung);
                    b.setTextColor(parentActivity.getResources().getColor(
                            R.color.select_list));
                }
            });
            ll.addView(b);
        }

        tvtitle = (TextView) view.findViewById(R.id.tvtitle);

        bthome = (Button) view.findViewById(R.id.bthome);
        btback = (Button) view.findViewById(R.id.btback);
        btbacklist = (Button) view.findViewById(R.id.btbacklist);
        btnextlist = (Button) view.findViewById(R.id.btnextlist);

        lvdinhduong = (ListView) view.findViewById(R.id.lvdinhduong);

        lvdinhduong.setDivider(null);
        lvdinhduong.setDividerHeight(0);
        lvdinhduong.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The full-screen ad path runs only when ads are allowed and the interstitial has
                // loaded; otherwise the detail screen opens directly and an analytics screen hit
                // is sent.
                if (AdmobManager.getInstance(ct).allowShowQCFull
                        && AdmobManager.getInstance(ct).adFull.isLoaded()) {
                    AdmobManager
                            .getInstance(ct)
                            .showQuangCaoFull_Option_1(
                                    3,
                                    cate,
                                    arrBaBau.get(position).getTitle(),
                                    0);
                } else {
                    // Passes the current category and the tapped entry's title, which the detail
                    // screen uses as its "text" and "title".
                    parentActivity.openDetailDinhDuong(cate, arrBaBau.get(position).getTitle());
                    MyApp.sendAnalyticScreen("Detail Nutrition");
                }

            }
        });
        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);
        btbacklist.setOnClickListener(this);
        btnextlist.setOnClickListener(this);
        tvtitle.setTypeface(titleFont);
    }

    private void initData() {
        dataListView(cate);
    }

    private void dataListView(String catetemp) {
        // The heading always shows the category being loaded.
        tvtitle.setText(catetemp);

        TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(
                parentActivity);

        // Three labels have dedicated queries; every other label, including "Pregnancy Nutrition"
        // and "Healthcare", goes to getAllLabelBaBau filtered by that label. For example, tapping
        // "Healthcare" runs getAllLabelBaBau(parentActivity, "Healthcare").
        if (catetemp.equals("Foods During Pregnancy")) {
            arrBaBau = trieuTrungDataBaseHelper.getAllMonAn(parentActivity);
        } else if (catetemp.equals("Medicines During Pregnancy")) {
            arrBaBau = trieuTrungDataBaseHelper.getAllThuoc(parentActivity);
        } else if (catetemp.equals("Common Diseases During Pregnancy")) {
            arrBaBau = trieuTrungDataBaseHelper.getAllBenh(parentActivity);
        } else {
            arrBaBau = trieuTrungDataBaseHelper.getAllLabelBaBau(parentActivity,
                    catetemp);
        }

        // A fresh adapter is built on each reload instead of updating the old one, so the list
        // always mirrors the current arrBaBau.
        adap = new TrieuTrungAdapter(parentActivity, R.layout.item_trieutrung,
                arrBaBau);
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

            case R.id.btnextlist:
                // Jumps the category bar straight to its right end, and btbacklist jumps it back
                // to the left end, for labels that do not fit on screen.
                hsvphattrien.fullScroll(ScrollView.FOCUS_RIGHT);
                break;

            case R.id.btbacklist:
                hsvphattrien.fullScroll(ScrollView.FOCUS_LEFT);
                break;
        }
    }

    /**
     * Resets every child of the category bar to a transparent background with white text, so that
     * the caller can then highlight a single button.
     */
    public void initButtons() {

        for (int i = 0; i < ll.getChildCount(); i++) {

            if (ll.getChildAt(i) instanceof Button) {
                ((Button) ll.getChildAt(i))
                        .setBackgroundColor(Color.TRANSPARENT);
            }

            ((Button) ll.getChildAt(i)).setTextColor(parentActivity
                    .getResources().getColor(R.color.white));
        }
    }

    /**
     * Width and height are converted from dp to pixels, but the side margins of 5 are raw pixels.
     * On a 2.0-density screen this gives a 200 by 80 px button.
     */
    private void setWidthHeightButton(Button bt) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getPx(100), getPx(40));
        params.leftMargin = 5;
        params.rightMargin = 5;
        bt.setLayoutParams(params);
    }

    /**
     * Same as setWidthHeightButton but 150 dp wide, for the longer labels; at density 1.5 that is
     * 225 px.
     */
    private void setWidthHeightButton2(Button bt) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getPx(150), getPx(40));
        params.leftMargin = 5;
        params.rightMargin = 5;
        bt.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels using the current display metrics and truncates toward zero. For
     * example, at density 1.5 getPx(40) is 60 and getPx(100) is 150.
     */
    public int getPx(int dpi) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpi, r.getDisplayMetrics());
        return px;
    }

}
