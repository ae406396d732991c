// Stand-in for the ad service's ad request. No ad network is reached here.
package com.google.android.gms.ads;

public class d_2 {
}
