package com.valvavio.FeelMyLoveMarathi.Activities;

/**
 * Ad callbacks for InstaActivity; only onAdClosed acts, the other callbacks are ignored.
 */
class InstaAdListener extends com.google.android.gms.ads.AdListener {
   final InstaActivity activity;

   InstaAdListener(InstaActivity activity) {
      this.activity = activity;
   }

   public void onAdClosed() {
      this.activity.initInterstitial();
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdLoaded() {
   }
}
