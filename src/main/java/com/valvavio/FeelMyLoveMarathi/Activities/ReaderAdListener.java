/*
 * Interstitial callbacks for ReaderSubsActivity: closing a shown ad calls loadInterstitial, so a
 * fresh ad is requested for the next timer tick, and load results are ignored.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class ReaderAdListener extends com.google.android.gms.ads.AdListener {

    final ReaderSubsActivity activity;

    ReaderAdListener(ReaderSubsActivity readerSubsActivity) {
        this.activity=readerSubsActivity;
    }
    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode){
    }

    @Override
    public void onAdLoaded(){
    }
}
