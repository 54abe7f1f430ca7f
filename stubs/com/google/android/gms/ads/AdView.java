/* Stand-in for the AdMob SDK's banner view: no ad network here; it keeps its size and unit id and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	AdSize adSize;
	String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String unitId) {
		adUnitId = unitId;
	}

	/**
	 * Does nothing here; the real view fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
