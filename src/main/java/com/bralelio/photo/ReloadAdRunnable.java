/*
 * Posted by InterstitialAdListener after a failed load; running it makes the select activity
 * request a fresh interstitial.
 */
package com.bralelio.photo;

class ReloadAdRunnable implements Runnable {
   final InterstitialAdListener adListener;

   ReloadAdRunnable(InterstitialAdListener adListener) {
      this.adListener = adListener;
   }

   @Override
   public void run() {
      this.adListener.activity.loadInterstitialAd();
   }
}
