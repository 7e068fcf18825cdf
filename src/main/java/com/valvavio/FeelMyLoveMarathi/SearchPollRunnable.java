/*
 * Posted to the UI thread by SearchPollTask, it shows the search screen's interstitial ad there.
 */
package com.valvavio.FeelMyLoveMarathi;

class SearchPollRunnable implements Runnable {
    final SearchPollTask timerTask;

    SearchPollRunnable(SearchPollTask owner) {
        this.timerTask = owner;
    }

    @Override
    public void run() {
        this.timerTask.activity.showInterstitialAd();
    }
}
