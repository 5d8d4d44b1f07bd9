/*
 * Stand-in for the YouTube Android Player API, a player that talks to a video service and is not
 * rebuilt here: the player and its callbacks as the video screens use them.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Loads the video without playing it.
     */
    void cueVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
