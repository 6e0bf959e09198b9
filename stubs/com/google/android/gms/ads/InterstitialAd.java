// Stand-in for the Google Mobile Ads service (not rebuilt): an interstitial that never loads.
// Each loadAd reports a failed load (no fill) to the listener on the main thread, as the service
// does when it has no ad; the listener is read when the report runs. a() stays false, so show() is
// never reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	/** Whether an ad has loaded: never. */
	public boolean a() {
		return false;
	}

	public void show() {
	}
}
