/* Stand-in for the AdMob SDK's interstitial: no ad network here; a load counts as filled and show() shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
