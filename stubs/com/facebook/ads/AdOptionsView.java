// Stand-in for the Facebook Audience Network ad service (not rebuilt): the ad's options view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
	public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
		super(context);
	}
}
