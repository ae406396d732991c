// Stand-in for the ad service's interstitial ad. No ad network is reached here: loading only
// marks the ad loaded, and showing it writes one log line naming the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class k {
	private String adUnitId;
	private boolean loaded;

	public k(Context context) {
	}

	/** Keeps the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for the request. */
	public void a(d_2 request) {
		loaded = true;
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which is then used up. */
	public void b() {
		Log.i("Interstitial", "Showing interstitial for ad unit " + adUnitId);
		loaded = false;
	}
}
