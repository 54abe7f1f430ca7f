/* Stand-in for the Chartboost ad SDK: no ad network here; an interstitial runs the delegate's callbacks and shows nothing. */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
	private static ChartboostDelegate delegate;
	private static boolean interstitialShowing;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * Calls back at once and never fails; the real SDK loads over the network.
	 */
	public static void showInterstitial(String location) {
		if (!delegate.shouldRequestInterstitial(location))
			return;
		delegate.didCacheInterstitial(location);
		if (delegate.shouldDisplayInterstitial(location)) {
			interstitialShowing = true;
			delegate.didDisplayInterstitial(location);
		}
	}

	/** Closes a showing interstitial and says so. */
	public static boolean onBackPressed() {
		boolean closed = interstitialShowing;
		interstitialShowing = false;
		return closed;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
