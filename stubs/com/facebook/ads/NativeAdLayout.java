// Stand-in for the Facebook Audience Network ad service (not rebuilt): the native ad's container.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
	public NativeAdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
