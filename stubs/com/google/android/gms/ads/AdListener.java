/* Stand-in for the AdMob SDK's ad listener. */
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only this callback here; the real listener has more.
	 */
	public void onAdLoaded() {
	}
}
