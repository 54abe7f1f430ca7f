/* Stand-in for the Chartboost ad SDK's errors. */
package com.chartboost.sdk.Model;

public class CBError {
	/**
	 * Empty here; the real enum lists the error kinds.
	 */
	public enum CBImpressionError {
	}
}
