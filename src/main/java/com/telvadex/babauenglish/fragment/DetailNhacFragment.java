/*
 * Lists the songs of one category and streams the one picked. The arguments give the list header
 * and the category id, and getAllSong fills NhacAdapter. The adapter holds this fragment as its
 * OnDateClickedListener, so a tapped row reaches onDateClickedListener. That method shows a
 * progress dialog and after 100 ms posts InitPlayAudio to the main thread, which resets the shared
 * MediaPlayer, points it at a remote mp3 and prepares it asynchronously. The player is created in
 * onResume and released in onPause, and finishing a song loads currentSong again, so it loops.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvadex.babauenglish.OnDateClickedListener;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;
import com.telvadex.babauenglish.adapter.NhacAdapter;
import com.telvadex.babauenglish.database.TrieuTrungDataBaseHelper;
import com.telvadex.babauenglish.model.BaBau;
import com.telvadex.babauenglish.utils.SmartLogUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetJavaScriptEnabled")
public class DetailNhacFragment extends Fragment implements View.OnClickListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, OnDateClickedListener {
	private View parentView;
	private MainActivity parentActivity;
	private Typeface titleFont;
	TextView tvtitle, tvsong;
	private String text;
	private int id;
	private Button bthome, btback, btselect;
	private ListView lvtho;
	/**
	 * The player is made in onResume, released in onPause, and reused for every song in between
	 * through reset.
	 */
	MediaPlayer mp;
	public static String cate;
	/**
	 * Static, so it is shared by all instances; it holds the content name that onCompletion plays
	 * again.
	 */
	public static String currentSong;
	NhacAdapter adap;
	/**
	 * One dialog is reused: a row tap shows it, and preparing or an error hides it.
	 */
	private ProgressDialog progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.activity_detailnhac, container,
				false);
		parentActivity = (MainActivity) getActivity();
		progress = new ProgressDialog(parentActivity);
		progress.setMessage("Please wait...");
		initUI(parentView);
		initData();
		return parentView;
	}

	private void initUI(View view) {
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		tvsong = (TextView) view.findViewById(R.id.tvsong);
		bthome = (Button) view.findViewById(R.id.bthome);
		btback = (Button) view.findViewById(R.id.btback);
		btselect = (Button) view.findViewById(R.id.btselect);
		lvtho = (ListView) view.findViewById(R.id.lvtho);
		// A null divider with height 0 removes the separators between rows.
		lvtho.setDivider(null);
		lvtho.setDividerHeight(0);
		bthome.setOnClickListener(this);
		btback.setOnClickListener(this);
		btselect.setOnClickListener(this);

		titleFont = Typeface.createFromAsset(parentActivity.getAssets(),
				"fonts/UVNLAXANH.TTF");
		tvtitle.setTypeface(titleFont);
		tvsong.setTypeface(titleFont);
	}

	private void initData() {
		dataListView();
		// Placeholder until a row is tapped and its title replaces it.
		tvsong.setText("Choose the song.");
	}

	private void dataListView() {
		ProcessResponseValue();
		TrieuTrungDataBaseHelper trieuTrungDataBaseHelper = new TrieuTrungDataBaseHelper(parentActivity);
		// The list is kept in a field so a tapped row's position can be mapped back to its entry.
		arrBaBau = trieuTrungDataBaseHelper.getAllSong(parentActivity, id);
		// Passing this as the listener lets row taps call onDateClickedListener.
		adap = new NhacAdapter(parentActivity, this, R.layout.item_trieutrung,
				arrBaBau);
		adap.notifyDataSetChanged();
		lvtho.setAdapter(adap);
		tvtitle.setText(text);
	}

	private void ProcessResponseValue() {
		Bundle bundle = getArguments();
		text = bundle.getString("text");
		id = bundle.getInt("id");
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
		case R.id.btselect:
			// Play state is read from the button's background through its drawable ConstantState:
			// a row tap sets btn_play and starts the song, so btn_play counts as playing, and the
			// first tap pauses and shows btn_pause.
			if (btselect
					.getBackground()
					.getConstantState()
					.equals(getResources().getDrawable(R.drawable.btn_play)
							.getConstantState())) {
				btselect.setBackgroundResource(R.drawable.btn_pause);
				mp.pause();
			} else {
				btselect.setBackgroundResource(R.drawable.btn_play);
				mp.start();
			}
			break;
		default:
			break;
		}
	}

	// Loads the song with the given file name from the music server and plays it
	public void InitPlayAudio(String data) {
		try {
			SmartLogUtility.logD("link nhac:" + "http://audio.example/smedia/babau/music/"
					+ data + ".mp3");
			// reset returns the player to idle, so a new data source can be set after an earlier
			// song.
			mp.reset();
			// The address is a fixed server path plus the row content and ".mp3", e.g. content
			// "song1" requests song1.mp3.
			mp.setDataSource("http://audio.example/smedia/babau/music/"
					+ data + ".mp3");
			// The stream loads in the background; onPrepared starts it, or onError reports it.
			mp.prepareAsync();
			// The callback's mp parameter hides the field but is the same player, and starting it
			// there plays the stream once it is ready.
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					progress.hide();
					mp.start();
				}
			});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Loading currentSong again makes the track repeat until another row is tapped or the
		// fragment pauses.
		InitPlayAudio(currentSong);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		progress.hide();
		Toast.makeText(parentActivity, "The song could not be played.", Toast.LENGTH_SHORT).show();
		// Handled here, so onCompletion does not load the song again.
		return true;
	}

	// song list
	ArrayList<BaBau> arrBaBau;

	/**
	 * position indexes arrBaBau, the same list the adapter shows.
	 */
	@Override
	public void onDateClickedListener(final int position) {
		// Sets the background that onClick treats as playing.
		btselect.setBackgroundResource(R.drawable.btn_play);
		tvsong.setText(arrBaBau.get(position).getTitle());
		progress.show();
		// The Handler is made here on the main thread, so the Runnable posted from the Timer
		// thread runs there, where the views and player are used.
		final Handler handle = new Handler();
		final Timer timer7 = new Timer();
		timer7.schedule(new TimerTask() {
			@Override
			public void run() {
				handle.post(new Runnable() {
					@Override
					public void run() {
						// The null check skips loading when there is no player.
						if (mp != null) {
							currentSong = arrBaBau.get(position).getContent();
							InitPlayAudio(arrBaBau.get(position).getContent());
						}
					}

				});
				// The task runs once, so its thread ends here.
				timer7.cancel();
			}
		}, 100);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh player each resume, since onPause released the one before.
		mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mp.setOnCompletionListener(this);
		mp.setOnErrorListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The player is released on every pause, and onResume makes a new one.
		mp.release();
	}
}
