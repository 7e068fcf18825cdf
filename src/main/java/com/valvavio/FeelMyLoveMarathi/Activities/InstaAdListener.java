package com.valvavio.FeelMyLoveMarathi.Activities;

/**
 * Ad callbacks for InstaActivity; only a() acts, the other callbacks are ignored.
 */
class InstaAdListener extends com.google.android.gms.ads.a_2 {
   final InstaActivity activity;

   InstaAdListener(InstaActivity activity) {
      this.activity = activity;
   }

   public void a() {
      this.activity.initInterstitial();
   }

   public void a(int errorCode) {
   }

   public void d() {
   }
}
