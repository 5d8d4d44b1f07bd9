/*
 * Shows the same YouTube player, button bar and video list as YoutubeActivity, but builds the list
 * from two fixed in-code arrays instead of a database. initArray pairs each video id with a
 * display text by index and stores the id in a BaBau title and the text in its content. A list tap
 * cues the tapped row's id once the player has been initialized. The default video cued on a fresh
 * start is the same id as the first list entry. The navigation buttons and the Defi.biendanhmuc
 * hand-off work as in YoutubeActivity.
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
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.Defi;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class YoutubeActivity2 extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, View.OnClickListener {

    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;

    String link;
    Button bthome, btback, btdanhmuc;
    TextView tvtitle;
    private Typeface titleFont;
    VideoAdapter adap;
    private ListView lvvideo;
    /**
     * Created with the object, so initArray can clear and refill it. The adapter receives this
     * same list instance.
     */
    ArrayList<BaBau> arrBaBau = new ArrayList<BaBau>();
    /**
     * Null until onInitializationSuccess, so taps made before then cue nothing.
     */
    YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_videobe);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // The player initializes asynchronously; initUI and initData run straight after this call
        // without waiting for it.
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
                    // For example, tapping row 0 cues "WH9ZJu4wRUE", because initArray adds the
                    // entries in array order.
                    player.cueVideo(arrBaBau.get(position).getTitle());
                }

            }
        });
    }

    private void dataListView() {
        // initArray must run before the adapter is built, so that the adapter starts with the
        // filled list.
        initArray();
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

        if (!wasRestored) {
            // Matches manga[0] in initArray, so the video cued at start is also the first row in
            // the list.
            player.cueVideo("WH9ZJu4wRUE");
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Recoverable errors show a dialog whose result returns to onActivityResult under
        // RECOVERY_REQUEST; any other error only shows a long toast.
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
        // As in YoutubeActivity, the retry depends only on the request code and not on resultCode.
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
                Intent it = new Intent(YoutubeActivity2.this,
                        MainActivity.class);
                startActivity(it);
                break;

            case R.id.btback:
                finish();
                break;
            case R.id.btdanhmuc:
                // Set before startActivity so that MainActivity.onResume opens the category screen
                // and then resets the flag to 1.
                Defi.biendanhmuc = 2;
                Intent it2 = new Intent(YoutubeActivity2.this,
                        MainActivity.class);
                startActivity(it2);
                break;
        }
    }

    /**
     * The clear call makes repeated runs rebuild the same seven entries rather than appending:
     * calling it twice still leaves 7 items, not 14.
     */
    public void initArray() {
        arrBaBau.clear();
        // manga holds the video ids that are cued on tap, and mangb holds the matching display
        // texts, paired by index.
        String[] manga = { "WH9ZJu4wRUE",
                "-cnGKVskrdM", "7PdhyILtd1I", "ySlZWiEEGuY", "vFfqLs94iHc",
                "0lu9MEqZnvs", "802oF8LbtyI" };
        String[] mangb = {
                "9 Months In The Womb",
                "Labor And Delivery During Vaginal Child Birth",
                "Pregnancy development week 15 to 20",
                "What are the symptoms of pregnancy with earliest possible signs",
                "How Sperm Meets Egg", "Fertilization",
                "Fetal Development Week 36" };
        // mangb must be as long as manga, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < manga.length; i++) {
            // Each BaBau gets the video id as its title and the display text as its content, which
            // is the field layout the click handler and the adapter rely on.
            BaBau bb = new BaBau();
            bb.setTitle(manga[i]);
            bb.setContent(mangb[i]);
            arrBaBau.add(bb);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
