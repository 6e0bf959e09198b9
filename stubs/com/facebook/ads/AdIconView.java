// Stand-in for the Facebook Audience Network ad service (not rebuilt): the ad's icon view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
	public AdIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
