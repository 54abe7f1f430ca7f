/* Stand-in for the Chartboost ad SDK's delegate. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
	/**
	 * Abstract here; the SDK's methods have default bodies.
	 */
	public abstract boolean shouldRequestInterstitial(String location);

	public abstract boolean shouldDisplayInterstitial(String location);

	public abstract void didCacheInterstitial(String location);

	public abstract void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

	public abstract void didDisplayInterstitial(String location);
}
