/*
 * Hosts the Cocos2d-x game screen and runs its ads. The static block loads the native library, and
 * onCreate registers an NDKReciever with AndroidNDKHelper. Calls from the native side then reach
 * the receiver, which calls back into the public methods here: startAdmob, loadLeadbolt,
 * showAdbudiz and startIntrestritial. onCreate also prepares the AdMob interstitial and starts
 * Chartboost. Each lifecycle callback forwards to the matching Chartboost call after the
 * superclass runs.
 */
package com.drarivan.dentistsurgery;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DentistSurgeryNew extends Cocos2dxActivity {

	/**
	 * Scratch field that only getY writes; it holds the intermediate ratio between calls.
	 */
	float y;
	/**
	 * Set to the current activity in onResume, so it stays null until the first resume.
	 */
	static Context app_context;
	private AdView adView;
	NDKReciever crossCom;
	LinearLayout adLayout;
	/** AdMob Variable */
	InterstitialAd interstitial;

	/** ChartBoost Variable */
	// Handle any callbacks from the Chartboost SDK here

	private ChartboostDelegate delegate = new ChartboostDelegate() {
		// Returning true lets the SDK request an interstitial for any location.
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.v("log", "SHOULD REQUEST INTERSTITIAL");
			return true;
		}

		// Returning true lets a cached interstitial display for any location.
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.v("log", "SHOULD DISPLAY INTERSTITIAL");
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.v("log", "DID CACHE INTERSTITIAL");
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			Log.v("log", "DID FAIL TO LOAD INTERSTITIAL");
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.v("log", "DID DISPLAY INTERSTITIAL");
		}
	};

	static {
		// Runs once when the class is initialised, so the native library is loaded before any
		// onCreate.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The receiver keeps this activity so it can call back into the ad methods below.
		crossCom = new NDKReciever(this);
		AndroidNDKHelper.SetNDKReciever(crossCom);

		/** AdMob onCreate Method for Interstitial */
		interstitial = new InterstitialAd(this);
		// The unit id must be set before loadLeadbolt calls loadAd on this interstitial.
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(delegate);
		// Called after the delegate is set, so Chartboost callbacks reach the delegate from the
		// start.
		Chartboost.onCreate(this);
		Log.d("OK", "onCreate Call");

	}

	

	void complain(String message) {
		// Prefixes the message and shows it through alert.
		alert("Error: " + message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		// A null listener on the neutral button means OK only dismisses the dialog.
		bld.setNeutralButton("OK", null);
		bld.create().show();

	}

	/** Chartboost lifecycle forwarding */

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, so it points at the visible instance.
		DentistSurgeryNew.app_context = this;
		Chartboost.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		// Otherwise, continue as normal.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	/** Chartboost Intrestritial Call (only logs) */

	public void startIntrestritial() {
		// Only logs; no Chartboost interstitial is requested here.
		Log.d("OK", "Received ad chartboost");
	}

	/** AdMob Call */

	public void startAdmob() {

		// Any exception while building the banner is logged and printed, and the game continues
		// without the ad.
		try {
			Log.v("log", "LoadAdMob Called");

			// Each call adds a new layout over the content, so repeated calls stack banners.
			adLayout = new LinearLayout(this);
			// Width is the full display width. The height reduces to H - (H - getY(90)), which is
			// getY(90) cut to an int. On a 1280 pixel tall display that is 90/960*1280 = 120.
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
					getWindowManager().getDefaultDisplay().getWidth(),
					getWindowManager().getDefaultDisplay().getHeight()
							- (getWindowManager().getDefaultDisplay()
									.getHeight() - (int) getY(90)));

			adParams.gravity = Gravity.TOP;
			adParams.leftMargin = 0;

			// addContentView lays the banner layout over the existing game view instead of
			// replacing it.
			this.addContentView(adLayout, adParams);

			adView = new AdView(this);

			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");

			adLayout.setVisibility(LinearLayout.VISIBLE);
			adLayout.addView(adView);

			/** Request for ad */
			AdRequest adRequest = new AdRequest.Builder().build();

			// loadAd returns at once; the banner fills in when the request completes.
			adView.loadAd(adRequest);

			Log.v("log", "AdMob Load : ANDROID");
		} catch (Exception ex) {

			Log.v("log", "AdMob Not Load : ANDROID");
			ex.printStackTrace();

		}

		/** End ADMOB codes for banner */
	}

	/**
	 * Scales a value given against a 960 pixel design height to this display. The ×100 and ÷100
	 * cancel, so the result is f/960 × height. For example, f = 90 on a 1920 pixel display gives
	 * 180.
	 */
	public float getY(float f) {
		y = f / 960;
		y = y * 100;
		return (y / 100) * getWindowManager().getDefaultDisplay().getHeight();
	}

	/** AdMob Intrestitial Call */

	public void loadLeadbolt() {

		AdRequest adRequest = new AdRequest.Builder().build();

		Log.d("OK", "Received ad interstitial");

		// Begin loading the interstitial; it is shown once it has loaded.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		interstitial.loadAd(adRequest);

	}

	/** Adbudiz Call */

	public void showAdbudiz() {
		Log.d("OK", "Received ad Adbudiz");

		// Invoke the Chartboost method for showing interstitials.

		Chartboost.showInterstitial("Leaderboard");

	}

	/** AdMob Intrestitial display Call */

	public void displayInterstitial() {

		// show is only called once loading has finished; otherwise nothing happens.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
