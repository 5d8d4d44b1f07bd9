/*
 * Shows a small menu dialog of three image buttons, each of which performs one hand-off and then
 * dismisses the dialog. One calls openAbout on the hosting activity, one starts an email chooser
 * prefilled for feedback, and one opens the app's store page with ACTION_VIEW. The last two also
 * report a screen name through MyApp.sendAnalyticScreen. The constructor casts the host to
 * MainActivity, so building it from any other activity throws ClassCastException right away.
 */
package com.telvadex.babauenglish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.frame.utils.DeviceSupport;

public class DialogInfo extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public ImageView ivthongtin, ivphanhoi, ivdanhgia;
    private MainActivity parentActivity;

    public DialogInfo(Activity activity) {
        super(activity);
        c = activity;
        parentActivity = (MainActivity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        initUI();
    }

    private void initUI() {
        ivthongtin = findViewById(R.id.ivthongtin);
        ivphanhoi = findViewById(R.id.ivphanhoi);
        ivdanhgia = findViewById(R.id.ivdanhgia);
        ivthongtin.setOnClickListener(this);
        ivphanhoi.setOnClickListener(this);
        ivdanhgia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivthongtin:
                parentActivity.openAbout();
                dismiss();
                break;
            case R.id.ivphanhoi:
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{c.getResources().getString(R.string.email_support)});
                email.putExtra(Intent.EXTRA_SUBJECT, c.getResources().getString(R.string.feedback_title));
                // The body starts with five newlines and then appends the device name, the release
                // string and the API level, so the diagnostic lines sit below the space where the
                // user types.
                String message = "\n\n\n\n\nMy device:" + DeviceSupport.getDeviceName()
                        + "\nOS version:" + Build.VERSION.RELEASE + "\nSDK:"
                        + Build.VERSION.SDK_INT;
                email.putExtra(Intent.EXTRA_TEXT, message);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                email.setType("message/rfc822");
                c.startActivity(Intent.createChooser(email,
                        "Choose an Email client :"));
                MyApp.sendAnalyticScreen("Feedback");
                dismiss();
                break;
            case R.id.ivdanhgia: {
                Intent rate = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + c.getPackageName() + "&hl=en"));
                c.startActivity(rate);
                MyApp.sendAnalyticScreen("Rate");
                dismiss();
            }
            break;
            default:
                break;
        }
    }
}
