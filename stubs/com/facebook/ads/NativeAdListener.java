// Stand-in for the Facebook Audience Network ad service (not rebuilt): the native ad's listener.
package com.facebook.ads;

public interface NativeAdListener {
	void onAdClicked(Ad ad);

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onLoggingImpression(Ad ad);

	void onMediaDownloaded(Ad ad);
}
