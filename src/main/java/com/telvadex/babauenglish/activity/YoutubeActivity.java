/*
 * Plays YouTube videos in a player view above a list of entries loaded from
 * TrieuTrungDataBaseHelper.getAllVideoBe. onCreate starts the asynchronous player initialization
 * first and then builds the list. The player reaches the player field only in
 * onInitializationSuccess, so list taps cue a video only after that callback has arrived. If
 * initialization fails with a recoverable error, a dialog is shown and onActivityResult retries.
 * The buttons start MainActivity, finish this activity, or set Defi.biendanhmuc to 2 before
 * starting MainActivity so that it opens the category screen.
 */
package com.telvadex.babauenglish.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.adapter.VideoAdapter;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.Defi;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class YoutubeActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, View.OnClickListener {

    /**
     * The request code passed to the error dialog; onActivityResult matches on it to decide
     * whether to retry.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;

    String link;
    Button bthome, btback, btdanhmuc;
    TextView tvtitle;
    private Typeface titleFont;
    VideoAdapter adap;
    private ListView lvvideo;
    ArrayList<BaBau> arrBaBau;
    /**
     * Stays null until onInitializationSuccess runs, and the list click handler checks it for that
     * reason.
     */
    YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_videobe);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization finishes later through the listener callbacks, so the list built by
        // initUI and initData can be on screen before the player is ready.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        initUI();
        initData();
    }

    private void initUI() {
        bthome = (Button) findViewById(R.id.bthome);
        btback = (Button) findViewById(R.id.btback);
        btdanhmuc = (Button) findViewById(R.id.btdanhmuc);
        bthome.setOnClickListener(this);
        btback.setOnClickListener(this);
        btdanhmuc.setOnClickListener(this);
        tvtitle = (TextView) findViewById(R.id.tvtitle);
        titleFont = Typeface.createFromAsset(getAssets(),
                "fonts/UVNLAXANH.TTF");
        tvtitle.setTypeface(titleFont);
        lvvideo = (ListView) findViewById(R.id.lvvideo);
        lvvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // the title field holds the YouTube video id
                if (player != null) {
                    player.cueVideo(arrBaBau.get(position).getTitle());
                }

            }
        });
    }

    private void dataListView() {
        TrieuTrungDataBaseHelper db = new TrieuTrungDataBaseHelper(
                YoutubeActivity.this);
        // Replaces the list with whatever the helper returns; the click handler indexes this same
        // list by position, matching the adapter's row order.
        arrBaBau = db.getAllVideoBe(this);
        adap = new VideoAdapter(this, R.layout.item_trieutrung, arrBaBau);
        adap.notifyDataSetChanged();
        lvvideo.setAdapter(adap);

    }

    private void initData() {
        dataListView();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        this.player = player;

        // When wasRestored is true the player is resuming earlier state, so the default video is
        // not cued over it; cueVideo loads the video without starting playback.
        if (!wasRestored) {
            player.cueVideo("v9oxyswY8fs");
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // A recoverable error shows the platform dialog, whose result comes back to
        // onActivityResult tagged with RECOVERY_REQUEST.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String error = "Error initializing YouTube player";
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Only the request code is checked, not resultCode, so the retry runs whatever the user
        // did in the dialog.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bthome:
                Intent it = new Intent(YoutubeActivity.this, MainActivity.class);
                startActivity(it);
                break;

            case R.id.btback:
                finish();
                break;
            case R.id.btdanhmuc:
            	// The flag has to be set before startActivity, because MainActivity reads it in
            	// onResume.
            	Defi.biendanhmuc = 2;
                Intent it2 = new Intent(YoutubeActivity.this, MainActivity.class);
                startActivity(it2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
