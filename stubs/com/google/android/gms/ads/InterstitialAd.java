// Stand-in for the ad service's interstitial ad. No ad network is reached here: loading only
// marks the ad loaded, and showing it writes one log line naming the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** Keeps the ad unit id. */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for the request. */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which is then used up. */
	public void show() {
		Log.i("Interstitial", "Showing interstitial for ad unit " + adUnitId);
		loaded = false;
	}
}
