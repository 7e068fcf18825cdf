/*
 * When an interstitial ad in Main2Activity is closed, requests a fresh ad for the same
 * InterstitialAd object.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import com.google.android.gms.ads.AdRequest;

class InterstitialReloadListener extends com.google.android.gms.ads.AdListener {

    final Main2Activity activity;

    InterstitialReloadListener(Main2Activity main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onAdClosed() {
        // The request is skipped when a load is already running or an ad is ready, so only one
        // load is in flight.
        if (!activity.interstitialAd.isLoading() && !activity.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            activity.interstitialAd.loadAd(adRequest);
        }
    }
}
