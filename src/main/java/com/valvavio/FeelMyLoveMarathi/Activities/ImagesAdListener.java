/*
 * Interstitial ad callbacks for ImagesSubsActivity: when a shown ad is closed, it asks the
 * activity to initInterstitial again, and load success or failure is ignored.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class ImagesAdListener extends com.google.android.gms.ads.AdListener {

    final ImagesSubsActivity activity;

    ImagesAdListener(ImagesSubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.initInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode){
    }

    @Override
    public void onAdLoaded(){
    }


}
