/*
 * Shows child development data (month, boy and girl height and weight, and three skill texts) read
 * from the asset file tritue.txt, split into three age ranges picked from a row of buttons built
 * at runtime. initUI creates those buttons and wires the navigation and share buttons, then
 * initData loads the first range. Every range switch goes through dataListView. It refills the
 * shared list field, rebuilds the HTML kept in sharecontent and sets a new adapter, so sharing
 * always sends the range currently shown.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.TriTueAdapter;
import com.telvadex.babauenglish.model.TriTue;
import com.telvadex.babauenglish.utils.SmartShare;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class TriTueFragment extends Fragment implements View.OnClickListener {
    private View parentView;
    private MainActivity parentActivity;
    private Button bthome, btdanhmuc, btback, btsharedetail;
    private ListView lvtritue;
    private Typeface titleFont;
    TextView tvtitle;
    /**
     * Shared by dataListView and getDataAssets: getDataAssets clears and refills this same object
     * and returns it, so the reassignment in dataListView keeps the same list instance.
     */
    ArrayList<TriTue> list = new ArrayList<TriTue>();
    TriTueAdapter adap;

    /**
     * HTML built by getDataShare for the range on screen; it stays null until initData makes the
     * first dataListView call.
     */
    private String sharecontent;
    HorizontalScrollView hsvphattrien;
    LinearLayout ll;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_tritue, container, false);
        parentActivity = (MainActivity) getActivity();
        initUI(parentView);
        initData();
        return parentView;
    }

    private void initUI(View view) {
        titleFont = Typeface.createFromAsset(parentActivity.getAssets(), "fonts/UVNLAXANH_R_0.TTF");
        hsvphattrien = (HorizontalScrollView) view.findViewById(R.id.hsvphattrien);
        ll = (LinearLayout) view.findViewById(R.id.horizontalbar);
        // The labels double as keys: the click handler compares the tapped button's text with
        // these entries to choose a line range in tritue.txt.
        final String[] mang = new String[]{"1->12 Month", "13->24 Month", "25->32 Month"};
        for (int i = 0; i < mang.length; i++) {
            final Button b = new Button(parentActivity);
            setWidthHeightButton(b);
            b.setText(mang[i]);
            b.setTypeface(titleFont);
            // The first button starts highlighted to match initData, which loads range 0 to 5.
            if (i == 0) {
                b.setBackgroundResource(R.drawable.select_trieutrung);
                b.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
            } else {
                b.setBackgroundColor(Color.TRANSPARENT);
                b.setTextColor(parentActivity.getResources().getColor(R.color.white));
            }
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cate = b.getText().toString();
                    if (cate.equals(mang[0])) {
                        dataListView(0, 5);
                    } else if (cate.equals(mang[1])) {
                        dataListView(5, 9);
                    } else {
                        dataListView(9, 13);
                    }
                    // Every button is reset to the unselected look first, then only the tapped one
                    // is marked, so exactly one appears selected.
                    initButtons();
                    b.setBackgroundResource(R.drawable.select_trieutrung);
                    b.setTextColor(parentActivity.getResources().getColor(R.color.select_list));
                }
            });
            ll.addView(b);
        }
        tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        lvtritue = (ListView) view.findViewById(R.id.lvtritue);
        bthome = (Button) view.findViewById(R.id.bthome);
        btback = (Button) view.findViewById(R.id.btback);
        btdanhmuc = (Button) view.findViewById(R.id.btdanhmuc);
        btsharedetail = (Button) view.findViewById(R.id.btsharedetail);

        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);
        btdanhmuc.setOnClickListener(this);
        btsharedetail.setOnClickListener(this);


        tvtitle.setTypeface(titleFont);
    }

    private void initData() {
        dataListView(0, 5);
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
                String subject = getResources().getString(R.string.share_title);
                // Converts sharecontent from HTML before sharing, so the text reflects whichever
                // range was loaded last.
                SmartShare.shareDetailHtml(getActivity(), subject,SmartShare.fromHtml(sharecontent));
                break;
        }
    }

    private void dataListView(int pos1, int pos2) {
        list.clear();
        list = getDataAssets(pos1, pos2);
        sharecontent = getDataShare(list);
        adap = new TriTueAdapter(parentActivity, R.layout.item_tritue, list);
        adap.notifyDataSetChanged();
        lvtritue.setAdapter(adap);
    }

    /**
     * Restores a transparent background and white text on each child of the button bar.
     */
    public void initButtons() {
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (ll.getChildAt(i) instanceof Button) {
                ((Button) ll.getChildAt(i)).setBackgroundColor(Color.TRANSPARENT);
            }
            ((Button) ll.getChildAt(i)).setTextColor(parentActivity.getResources().getColor(R.color.white));
        }
    }

    /**
     * Width 120 dp and height 40 dp are converted to pixels, while the margins of 5 are raw
     * pixels, since LayoutParams margins are measured in pixels.
     */
    private void setWidthHeightButton(Button bt) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getPx(120),
                getPx(40));
        params.leftMargin = 5;
        params.rightMargin = 5;
        bt.setLayoutParams(params);
    }

    /**
     * Scales dp by the display density; at density 2.0, getPx(120) gives 240 and getPx(40) gives
     * 80. The int cast drops any fraction.
     */
    public int getPx(int dpi) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpi,
                r.getDisplayMetrics());
        return px;
    }

    /**
     * Reads every line of tritue.txt as UTF-8 into memory, then parses only lines pos1 through
     * pos2 - 1. pos2 must not exceed the line count, or mylist.get throws
     * IndexOutOfBoundsException, which this catch does not handle.
     */
    private ArrayList<TriTue> getDataAssets(int pos1, int pos2) {
        list.clear();
        ArrayList<String> mylist = new ArrayList<String>();
        try {
            InputStream in = parentActivity.getAssets().open("tritue.txt");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"), 1000);
            String line = r.readLine();
            while (line != null) {
                mylist.add(line);
                line = r.readLine();
            }

            for (int i = pos1; i < pos2; i++) {
                // Each selected line needs at least eight fields split by ";;;", in this order:
                // month, boy height, girl height, boy weight, girl weight, then three skill texts.
                // Fewer fields throw ArrayIndexOutOfBoundsException.
                String[] mang = mylist.get(i).split(";;;");
                TriTue oj = new TriTue();
                oj.setThang(mang[0]);
                oj.setChieucao1(mang[1]);
                oj.setChieucao2(mang[2]);
                oj.setCannang1(mang[3]);
                oj.setCannang2(mang[4]);
                oj.setKynang1(mang[5]);
                oj.setKynang2(mang[6]);
                oj.setKynang3(mang[7]);
                list.add(oj);
            }
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Appends one HTML block per entry: the month, then height and weight lines labelled boy and
     * girl, then essential, basic and difficult skills, each ended by <br/>. An empty list yields
     * an empty string.
     */
    private String getDataShare(ArrayList<TriTue> arrTriTue) {
        String datashare = "";
        for (int i = 0; i < arrTriTue.size(); i++) {
            TriTue tt = arrTriTue.get(i);

            String htmlchieucaotop = "- <b><u>Height:</u></b> ";
            String htmlchieucaocontent = tt.getChieucao1() +" (boy), "+tt.getChieucao2()+" (girl)";
            String htmlchieucao = htmlchieucaotop + htmlchieucaocontent;

            String htmlcannangtop = "- <b><u>Weight:</u></b> ";
            String htmlcannangcontent = tt.getCannang1() +" (boy), "+tt.getCannang2()+" (girl)";
            String htmlcannang = htmlcannangtop + htmlcannangcontent;

            String htmlkynangtop = "- <b><u>Essential skills:</u></b> ";
            String htmlkynangcontent = tt.getKynang1();
            String htmlkynang = htmlkynangtop + htmlkynangcontent;

            String htmlkynang2top = "- <b><u>Basic skills:</u></b> ";
            String htmlkynang2content = tt.getKynang2();
            String htmlkynang2 = htmlkynang2top + htmlkynang2content;

            String htmlkynang3top = "- <b><u>Difficult skills:</u></b> ";
            String htmlkynang3content = tt.getKynang3();
            String htmlkynang3 = htmlkynang3top + htmlkynang3content;

            datashare += tt.getThang() + "<br/>"+htmlchieucao+"<br/>" + htmlcannang + "<br/>" + htmlkynang
                    +"<br/>"+htmlkynang2+"<br/>"+htmlkynang3+"<br/>";
        }
        return datashare;
    }
}
