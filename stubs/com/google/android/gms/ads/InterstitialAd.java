// Stand-in for the Google Mobile Ads service (not rebuilt): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/** Whether an ad has loaded: never. */
	public boolean a() {
		return false;
	}

	public void show() {
	}
}
