/*
 * Native ad listener for the select screen that acts only on a successful load, passing the ad to
 * populateNativeAd. Clicks, errors, impressions and media downloads are ignored.
 */
package com.bralelio.photo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
   final SelectActivity activity;

   NativeAdLoadListener(SelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // Only the ad the activity currently holds is shown, so a late callback from an ad that
      // loadNativeAd has since replaced is dropped.
      if(this.activity.nativeAd != null && this.activity.nativeAd == ad) {
         this.activity.populateNativeAd(this.activity.nativeAd);
      }

   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }

   @Override
   public void onMediaDownloaded(Ad ad) {
   }
}
