/*
 * Posted to the UI thread by MainPollTask, it shows the main screen's interstitial ad there.
 */
package com.valvavio.FeelMyLoveMarathi;

class MainPollRunnable implements Runnable {
    final MainPollTask timerTask;

    MainPollRunnable(MainPollTask outer) {
        timerTask = outer;
    }

    @Override
    public void run() {
        this.timerTask.activity.showInterstitialAd();
    }
}
