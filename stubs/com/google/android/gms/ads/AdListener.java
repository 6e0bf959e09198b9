// Stand-in for the Google Mobile Ads service (not rebuilt): the interstitial's listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}

	public void d() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
