/*
 * Ad callbacks for the activity's interstitial: closing an ad asks the activity to set up its
 * interstitial again, while load success and failure are ignored.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final InstaDpActivity activity;


    InterstitialAdListener(InstaDpActivity instaDpActivity) {
        activity = instaDpActivity;
    }

    @Override
    public void onAdClosed() {

        activity.initInterstitial();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
