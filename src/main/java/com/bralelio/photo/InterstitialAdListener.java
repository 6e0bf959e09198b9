/*
 * Interstitial ad listener for the select screen. On a failed load it posts a ReloadAdRunnable on
 * a new Handler, which calls loadInterstitialAd two seconds later. Each further failure schedules
 * another retry, and the other callbacks add nothing to the superclass.
 */
package com.bralelio.photo;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
   final SelectActivity activity;

   InterstitialAdListener(SelectActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void a() {
   }

   // Retries loading the interstitial two seconds after a failed load.
   @Override
   public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      (new Handler()).postDelayed(new ReloadAdRunnable(this), 2000L);
   }

   @Override
   public void d() {
      super.d();
   }
}
