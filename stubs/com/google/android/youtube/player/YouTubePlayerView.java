/*
 * Stand-in for the YouTube Android Player API, a player that talks to a video service and is not
 * rebuilt here. The view hands out a player on initialize; nothing is played, so the view shows
 * the id of the video that is cued.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports success on the main thread, as the real player does once it is ready.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    @Override
                    public void cueVideo(String videoId) {
                        setText(videoId);
                    }
                }, false);
            }
        });
    }
}
