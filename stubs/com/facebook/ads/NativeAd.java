// Stand-in for the Facebook Audience Network ad service (not rebuilt): a native ad that reports
// loaded on the main thread, with empty texts and no call to action.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
	private NativeAdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
	}

	public void unregisterView() {
	}

	public String getAdvertiserName() {
		return "";
	}

	public String getAdBodyText() {
		return "";
	}

	public String getAdSocialContext() {
		return "";
	}

	public boolean hasCallToAction() {
		return false;
	}

	public String getAdCallToAction() {
		return "";
	}

	public String getSponsoredTranslation() {
		return "";
	}

	public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
	}
}
