package com.valvavio.FeelMyLoveMarathi.Activities;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final InstaDpActivity activity;


    InterstitialAdListener(InstaDpActivity instaDpActivity) {
        activity = instaDpActivity;
    }

    /**
     * When an ad closes, the activity sets up the next interstitial so one is ready for later.
     */
    @Override
    public void a() {

        activity.initInterstitial();
    }

    @Override
    public void d() {

    }

    @Override
    public void a(int i) {

    }
}
