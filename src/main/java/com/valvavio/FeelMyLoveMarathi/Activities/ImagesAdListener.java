package com.valvavio.FeelMyLoveMarathi.Activities;

class ImagesAdListener extends com.google.android.gms.ads.a_2 {

    final ImagesSubsActivity activity;

    ImagesAdListener(ImagesSubsActivity quoteActivity) {
        this.activity = quoteActivity;
    }

    @Override
    public void a() {
        // Once an ad is closed, a new one is prepared for the next show attempt.
        activity.initInterstitial();
    }

    @Override
    public void a(int errorCode){
    }

    @Override
    public void d(){
    }


}
