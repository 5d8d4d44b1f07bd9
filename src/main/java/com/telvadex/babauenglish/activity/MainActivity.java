/*
 * Swaps fragments in and out of a single R.id.content_frame container and acts as the app's
 * navigation hub. onCreate shows HomeFragment without a back-stack entry, prepares and opens the
 * DataAdapter database, stores itself in the static me field and starts ad setup. Each open method
 * builds a new fragment, passes its inputs (if any) through a Bundle, and replaces the frame under
 * the tag "fragment" with a back-stack entry and a fade transition. onResume reads the shared
 * Defi.biendanhmuc flag, which the YouTube activities set to 2 before starting this activity, so
 * that it can jump straight to DanhMucFragment.
 */
package com.telvadex.babauenglish.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.database.DataAdapter;
import com.telvadex.babauenglish.fragment.AboutFragment;
import com.telvadex.babauenglish.fragment.ChaoDoiFragment;
import com.telvadex.babauenglish.fragment.ChonTenFragment;
import com.telvadex.babauenglish.fragment.DanhMucFragment;
import com.telvadex.babauenglish.fragment.DauHieuFragment;
import com.telvadex.babauenglish.fragment.DetailDauHieuFragment;
import com.telvadex.babauenglish.fragment.DetailDinhDuongFragment;
import com.telvadex.babauenglish.fragment.DetailNamSinhFragment;
import com.telvadex.babauenglish.fragment.DetailNhacFragment;
import com.telvadex.babauenglish.fragment.DetailTenBeFragment;
import com.telvadex.babauenglish.fragment.DetailThoFragment;
import com.telvadex.babauenglish.fragment.DetailTrieuTrungFragment;
import com.telvadex.babauenglish.fragment.DetailTruyenFragment;
import com.telvadex.babauenglish.fragment.DetailTuVanFragment;
import com.telvadex.babauenglish.fragment.DinhDuongFragment;
import com.telvadex.babauenglish.fragment.HinhBeFragment;
import com.telvadex.babauenglish.fragment.HomeFragment;
import com.telvadex.babauenglish.fragment.NamSinhFragment;
import com.telvadex.babauenglish.fragment.NhacFragment;
import com.telvadex.babauenglish.fragment.NhatKyFragment;
import com.telvadex.babauenglish.fragment.PhatTrienFragment;
import com.telvadex.babauenglish.fragment.SettingFragment;
import com.telvadex.babauenglish.fragment.ThoFragment;
import com.telvadex.babauenglish.fragment.TriTueFragment;
import com.telvadex.babauenglish.fragment.TrieuTrungFragment;
import com.telvadex.babauenglish.fragment.TruyenFragment;
import com.telvadex.babauenglish.fragment.TuDuyFragment;
import com.telvadex.babauenglish.fragment.TuVanFragment;
import com.telvadex.babauenglish.utils.Defi;
import com.google.android.gms.ads.AdView;

public class MainActivity extends FragmentActivity {
	private AdView mAdView;
	/**
	 * Created, prepared with createDB and opened in onCreate, so it is only usable after onCreate
	 * has run.
	 */
	DataAdapter db;
	private long lastBackPressTime;
	/**
	 * Looked up after setContentView, so it is null if activity_main has no view with the
	 * rootadView id.
	 */
	RelativeLayout rootadView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This first transaction is not added to the back stack, so Back from the home screen
		// leaves the activity instead of showing an empty frame.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new HomeFragment()).commit();
		// Set after the first fragment transaction but before the database work, so getInstance
		// returns this activity from here on.
		me = this;
		db = new DataAdapter(this);
		// createDB runs before open, and both run on the main thread while the activity is being
		// created.
		db.createDB();
		db.open();
		rootadView = (RelativeLayout) findViewById(R.id.rootadView);

		// Runs last, after the layout is inflated and rootadView has been looked up.
		setupAds();
	}

	public void setupAds() {
		AdmobManager.getInstance(MainActivity.this).init();
	}

	/**
	 * Holds the most recently created MainActivity; it stays null until the first onCreate and is
	 * not cleared anywhere in this class.
	 */
	static MainActivity me;

	/**
	 * Gives code without an activity reference a way to reach the open and navigation methods, but
	 * it returns null if no MainActivity has been created yet.
	 */
	public static MainActivity getInstance() {
		return me;
	}

	/**
	 * Unlike the HomeFragment shown in onCreate, this home screen is pushed onto the back stack,
	 * so Back returns to whatever screen was showing before.
	 */
	public void openHome() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new HomeFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Every open method below uses the same tag "fragment", so findFragmentByTag("fragment")
	 * always returns the fragment added most recently.
	 */
	public void openDauHieu() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new DauHieuFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTrieuTrung() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new TrieuTrungFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openNhatKy() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new NhatKyFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Also called from onResume when Defi.biendanhmuc is 2.
	 */
	public void openDanhMuc() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new DanhMucFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openSetting() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new SettingFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openPhatTrien() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new PhatTrienFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openDinhDuong() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new DinhDuongFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTuVan() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new TuVanFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTuDuy() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new TuDuyFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTho() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new ThoFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTruyen() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new TruyenFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openNhac() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new NhacFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openChaoDoi() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new ChaoDoiFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openChonTen() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new ChonTenFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openHinhBe() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new HinhBeFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openTriTue() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new TriTueFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openNamSinh() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new NamSinhFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Each call builds a new fragment instance, so opening the same screen twice adds two
	 * back-stack entries.
	 */
	public void openAbout() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new AboutFragment(), "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * The title is stored under the key "text" and the content under "html"; DetailDauHieuFragment
	 * must read them with these exact keys.
	 */
	public void openDetailDauHieu(String title, String content) {
		DetailDauHieuFragment frag = new DetailDauHieuFragment();
		Bundle b = new Bundle();
		b.putString("text", title);
		b.putString("html", content);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * The title is stored under the key "text" and the content under "title", so the receiving
	 * fragment has to read the content from the "title" key.
	 */
	public void openDetailTrieuTrung(String title, String content) {
		DetailTrieuTrungFragment frag = new DetailTrieuTrungFragment();
		Bundle b = new Bundle();
		b.putString("text", title);
		b.putString("title", content);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Uses the same key layout as openDetailTrieuTrung: the title goes under "text" and the
	 * content under "title".
	 */
	public void openDetailDinhDuong(String title, String content) {
		DetailDinhDuongFragment frag = new DetailDinhDuongFragment();
		Bundle b = new Bundle();
		b.putString("text", title);
		b.putString("title", content);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Uses the same "text" (title) and "title" (content) key layout as the two methods above.
	 */
	public void openDetailTuVan(String title, String content) {
		DetailTuVanFragment frag = new DetailTuVanFragment();
		Bundle b = new Bundle();
		b.putString("text", title);
		b.putString("title", content);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Passes a single string under the key "title"; the Truyen and NamSinh detail methods below
	 * follow the same pattern.
	 */
	public void openDetailTho(String title) {
		DetailThoFragment frag = new DetailThoFragment();
		Bundle b = new Bundle();
		b.putString("title", title);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openDetailTruyen(String title) {
		DetailTruyenFragment frag = new DetailTruyenFragment();
		Bundle b = new Bundle();
		b.putString("title", title);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	public void openDetailNamSinh(String title) {
		DetailNamSinhFragment frag = new DetailNamSinhFragment();
		Bundle b = new Bundle();
		b.putString("title", title);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Passes no arguments, so DetailTenBeFragment gets no Bundle from this call.
	 */
	public void openDetailTenBe() {
		DetailTenBeFragment frag = new DetailTenBeFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * The title is stored under the key "text" and the int under "id"; if "id" is read back with
	 * getInt from a missing Bundle entry, it yields 0.
	 */
	public void openDetailNhac(String title, int id) {
		DetailNhacFragment frag = new DetailNhacFragment();
		Bundle b = new Bundle();
		b.putString("text", title);
		b.putInt("id", id);
		frag.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, frag, "fragment")
				.addToBackStack(null)
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Static, so any activity can call it. It hides the soft keyboard through the window token of
	 * the view that currently has focus, passing flags 0.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focused = activity.getCurrentFocus();
		// nothing to hide when no view has focus
		if (focused == null) {
			return;
		}
		inputMethodManager.hideSoftInputFromWindow(focused
				.getWindowToken(), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// For example, tapping the category button in YoutubeActivity sets the flag to 2 and
		// starts this activity; the check here opens DanhMucFragment and sets the flag to 1, so
		// later resumes do not open it again. On a fresh launch, this runs after onCreate has
		// committed HomeFragment, so Back from DanhMuc returns to Home.
		if (Defi.biendanhmuc == 2) {
			openDanhMuc();
			Defi.biendanhmuc = 1;
		}
	}
}
