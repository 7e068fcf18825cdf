package com.valvavio.FeelMyLoveMarathi.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for schatDpActivity. Each onAdClosed callback loads a new interstitial. Failures are
 * ignored.
 */
class SchatAdListener extends AdListener {
    final schatDpActivity activity;

    SchatAdListener(schatDpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.reloadAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
