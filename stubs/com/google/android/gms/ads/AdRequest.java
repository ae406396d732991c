// Stand-in for the ad service's ad request and its builder. No ad network is reached here.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/** Builds an ad request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
