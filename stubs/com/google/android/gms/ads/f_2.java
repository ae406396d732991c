// Stand-in for the ad service's ad-request builder. No ad network is reached here.
package com.google.android.gms.ads;

public class f_2 {
	/** Builds an ad request. */
	public d_2 a() {
		return new d_2();
	}
}
