package com.valvavio.FeelMyLoveMarathi.Activities;

import com.google.android.gms.ads.c_2;

class InterstitialReloadListener extends com.google.android.gms.ads.a_2 {

    final Main2Activity activity;

    InterstitialReloadListener(Main2Activity main2Activity) {
        activity = main2Activity;
    }

    /**
     * Reloads after each close, unless a load is already in progress or an ad is already loaded.
     */
    @Override
    public void a() {
        if (!activity.interstitialAd.b() && !activity.interstitialAd.a()) {
            c_2 adRequest = new c_2.a_2()
                    .a();
            activity.interstitialAd.a(adRequest);
        }
    }
}
