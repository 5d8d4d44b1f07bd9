/*
 * Shows a closable dialog that renders a caller-supplied HTML string in a WebView with JavaScript
 * enabled. The constructor stores the string, and initUI loads it during onCreate. The asset
 * folder is used as the base URL, so relative references in the markup resolve to bundled assets.
 * The close button dismisses the dialog.
 */
package com.telvadex.babauenglish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;

public class DialogMama extends Dialog implements
        android.view.View.OnClickListener {
    public Activity c;
    public Dialog d;
    public Button btclose;
    public TextView tvtitleMama;
    public String htmlmama;
    public WebView wvDialogMama;

    public DialogMama(Activity activity, String htmlmama) {
        super(activity);
        c = activity;
        this.htmlmama = htmlmama;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mama);
        initUI();
    }

    private void initUI() {
        tvtitleMama = findViewById(R.id.tvtitleMama);
        btclose = findViewById(R.id.btclose);
        wvDialogMama = findViewById(R.id.wvDialogMama);

        WebSettings settings = wvDialogMama.getSettings();
        settings.setJavaScriptEnabled(true);
        // WebView applies setBackgroundColor to its page, so the transparent page lets the
        // drawable background set next show through.
        wvDialogMama.setBackgroundColor(Color.TRANSPARENT);
        wvDialogMama.setBackgroundResource(R.drawable.content_zoom2);
        String mime = "text/html";
        String encoding = "UTF-8";
        // The encoding argument makes the WebView read the string as UTF-8, so non-ASCII
        // characters in htmlmama display correctly.
        wvDialogMama.loadDataWithBaseURL("file:///android_asset/", htmlmama, mime, encoding, null);
        btclose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btclose:
                dismiss();
                break;
            default:
                break;
        }
    }
}
