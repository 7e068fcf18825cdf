package com.valvavio.FeelMyLoveMarathi;

/**
 * Ad callbacks for the main screen; the error and d callbacks do nothing.
 */
class MainAdListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    MainAdListener(MainActivity host) {
        activity = host;
    }

    @Override
    public void a() {
        // A fresh ad is requested whenever a() fires.
        this.activity.loadAd();
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void d() {
    }
}
