package com.valvavio.FeelMyLoveMarathi;

/**
 * Ad callbacks for the main screen; the error and loaded callbacks do nothing.
 */
class MainAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity host) {
        activity = host;
    }

    @Override
    public void onAdClosed() {
        // A fresh ad is requested whenever onAdClosed fires.
        this.activity.loadAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
