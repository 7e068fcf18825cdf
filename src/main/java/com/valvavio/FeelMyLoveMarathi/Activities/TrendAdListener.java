package com.valvavio.FeelMyLoveMarathi.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for TrendSubsActivity. Only the onAdClosed callback does anything: it loads another
 * interstitial.
 */
class TrendAdListener extends AdListener {
    final TrendSubsActivity activity;

    TrendAdListener(TrendSubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
