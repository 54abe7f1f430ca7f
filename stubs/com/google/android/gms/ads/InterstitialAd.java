/* Stand-in for the AdMob SDK's interstitial: no ad network here; a load fills on the main looper's next turn, and show() puts up a plain dialog once loaded. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	Context context;
	AdListener adListener;
	boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Always fills on the next turn here; real loads may fail.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			Dialog ad = new Dialog(context);
			ad.setTitle("Interstitial ad");
			ad.show();
		}
	}
}
