/*
 * Shows a menu screen whose buttons lead to other parts of the app, with a full-screen ad that can
 * take the place of navigation. For btdauhieu1, btdauhieu5 and btdauhieu6, a click first asks
 * AdmobManager whether allowShowQCFull is true and adFull is loaded. If both hold, it calls
 * showQuangCaoFull with a button-specific number and neither navigates nor logs. Otherwise it
 * opens the target through MainActivity and logs a screen name. Two other buttons start video
 * activities directly, and the last two go home or back.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.activity.YoutubeActivity;
import com.telvadex.babauenglish.activity.YoutubeActivity2;

@SuppressLint("NewApi")
public class ChaoDoiFragment extends Fragment implements View.OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    Button btdauhieu1, btdauhieu3, btdauhieu4, btdauhieu5, btdauhieu6, bthomedauhieu, btquaylaidauhieu;
    TextView tvtitledauhieu;
    private Typeface titleFont;
    /**
     * The context is read when the fragment object is constructed, before onCreateView, so it
     * holds whatever instance MainActivity reports at that moment.
     */
    Context context = MainActivity.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_chaodoi, container, false);
        parentActivity = (MainActivity) getActivity();
        initUI();
        return parentView;
    }

    private void initUI() {
        btdauhieu1 = parentView.findViewById(R.id.btdauhieu1);
        btdauhieu3 = parentView.findViewById(R.id.btdauhieu3);
        btdauhieu4 = parentView.findViewById(R.id.btdauhieu4);
        btdauhieu5 = parentView.findViewById(R.id.btdauhieu5);
        btdauhieu6 = parentView.findViewById(R.id.btdauhieu6);
        bthomedauhieu = parentView.findViewById(R.id.bthomedauhieu);
        btquaylaidauhieu = parentView.findViewById(R.id.btquaylaidauhieu);

        btdauhieu1.setOnClickListener(this);
        btdauhieu3.setOnClickListener(this);
        btdauhieu4.setOnClickListener(this);
        btdauhieu5.setOnClickListener(this);
        btdauhieu6.setOnClickListener(this);
        bthomedauhieu.setOnClickListener(this);
        btquaylaidauhieu.setOnClickListener(this);

        tvtitledauhieu = parentView.findViewById(R.id.tvtitledauhieu);
        // The title also receives clicks, but onClick has no case for its id, so a tap falls
        // through to default and does nothing.
        tvtitledauhieu.setOnClickListener(this);
        // This screen loads UVNLAXANH.TTF, a different asset file from the UVNLAXANH_R_0.TTF used
        // by the about screen and the title dialog.
        titleFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNLAXANH.TTF");
        tvtitledauhieu.setTypeface(titleFont);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btquaylaidauhieu:
                parentActivity.onBackPressed();
                break;
            case R.id.btdauhieu1:
                // For example, with allowShowQCFull false the second check is skipped, and the
                // click goes straight to openChonTen and logs the screen name.
                if (AdmobManager.getInstance(context).allowShowQCFull
                        && AdmobManager.getInstance(context).adFull.isLoaded()) {
                    AdmobManager.getInstance(context).showQuangCaoFull(12);
                } else {
                    parentActivity.openChonTen();
                    MyApp.sendAnalyticScreen("For Newborn Babies-Choose the perfect baby names");
                }
                break;
            case R.id.btdauhieu3:
                // The video screens are separate activities started with no ad check; only this
                // one logs a screen name.
                Intent it = new Intent(parentActivity,YoutubeActivity.class);
                startActivity(it);
                MyApp.sendAnalyticScreen("For Newborn Babies-Funny Baby Videos");
                break;
            case R.id.btdauhieu4:
                Intent it2 = new Intent(parentActivity,YoutubeActivity2.class);
                startActivity(it2);
                break;
            case R.id.btdauhieu5:
                if (AdmobManager.getInstance(context).allowShowQCFull
                        && AdmobManager.getInstance(context).adFull.isLoaded()) {
                    AdmobManager.getInstance(context).showQuangCaoFull(13);
                } else {
                    parentActivity.openHinhBe();
                    MyApp.sendAnalyticScreen("For Newborn Babies-Cute Baby Pictures");
                }
                break;
            case R.id.btdauhieu6:
                if (AdmobManager.getInstance(context).allowShowQCFull
                        && AdmobManager.getInstance(context).adFull.isLoaded()) {
                    AdmobManager.getInstance(context).showQuangCaoFull(14);
                } else {
                    parentActivity.openTriTue();
                    MyApp.sendAnalyticScreen("For Newborn Babies-Height, weight and Thinking Development");
                }
                break;
            case R.id.bthomedauhieu:
                parentActivity.openHome();
                break;
            default:
                break;

        }
    }
}
