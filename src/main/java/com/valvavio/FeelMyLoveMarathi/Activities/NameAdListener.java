package com.valvavio.FeelMyLoveMarathi.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for nameActivity. Each onAdClosed callback builds and loads a fresh interstitial.
 * Load failures are ignored.
 */
class NameAdListener extends AdListener {
    final nameActivity activity;

    NameAdListener(nameActivity activity) {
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
