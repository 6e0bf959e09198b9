package com.bralelio.photo;

/**
 * Posted with a delay to reload the activity's interstitial.
 */
class ShowAdRunnable implements Runnable {
   final InterstitialAdListener adListener;

   ShowAdRunnable(InterstitialAdListener adListener) {
      this.adListener = adListener;
   }

   @Override
   public void run() {
      this.adListener.activity.loadInterstitialAd();
   }
}
