// Stand-in for the Facebook Audience Network ad service (not rebuilt): its start-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	public static void initialize(Context context) {
	}
}
