/*
 * Stand-in for the YouTube Android Player API, a player that talks to a video service and is not
 * rebuilt here: the activity base class that the video screens extend.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
