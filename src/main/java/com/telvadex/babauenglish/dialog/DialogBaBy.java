/*
 * Shows a closable dialog with a caller-supplied title and body, both set in a bundled asset font.
 * The constructor only stores the two strings, and onCreate then inflates the layout and has
 * initUI copy them into the text views, so changing title or htmlbaby after creation has no
 * visible effect. The close button dismisses the dialog.
 */
package com.telvadex.babauenglish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;

public class DialogBaBy extends Dialog implements
        android.view.View.OnClickListener {
    public Activity c;
    public Dialog d;
    public Button btclose;
    TextView tvcontentbaby;
    public String htmlbaby;
    public String title;
    public TextView tvtitlebaby;
    private Typeface titleFont;

    public DialogBaBy(Activity activity, String title, String htmlbaby) {
        super(activity);
        c = activity;
        this.htmlbaby = htmlbaby;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        // Window features must be requested before setContentView adds content, so both calls stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_baby);
        initUI();
    }

    private void initUI() {
        titleFont = Typeface.createFromAsset(c.getAssets(), "fonts/UVNLAXANH_R_0.TTF");


        tvtitlebaby = findViewById(R.id.tvtitlebaby);
        tvtitlebaby.setTypeface(titleFont);
        tvtitlebaby.setText(title);
        tvcontentbaby = findViewById(R.id.tvcontentbaby);
        tvcontentbaby.setTypeface(titleFont);
        // The body goes in through setText as plain text, so any markup in htmlbaby is shown
        // literally rather than rendered.
        tvcontentbaby.setText(htmlbaby);
        btclose = findViewById(R.id.btclose);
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
