package com.valvavio.FeelMyLoveMarathi;

/**
 * Ad callbacks for the search screen; the error and loaded callbacks do nothing.
 */
class SearchAdListener extends com.google.android.gms.ads.AdListener {
    final SearchSubsActivity activity;

    SearchAdListener(SearchSubsActivity owner) {
        this.activity = owner;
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
