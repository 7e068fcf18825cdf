package com.valvavio.FeelMyLoveMarathi.Activities;

class ReaderAdListener extends com.google.android.gms.ads.a_2 {

    final ReaderSubsActivity activity;

    ReaderAdListener(ReaderSubsActivity readerSubsActivity) {
        this.activity=readerSubsActivity;
    }
    @Override
    public void a() {
        // Once an ad is closed, a new one is loaded so the next tick has one ready.
        activity.loadInterstitial();
    }

    @Override
    public void a(int errorCode){
    }

    @Override
    public void d(){
    }
}
