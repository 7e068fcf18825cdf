/*
 * A timer callback that hops from the Timer's background thread to the UI thread, where
 * SearchPollRunnable shows the interstitial ad.
 */
package com.valvavio.FeelMyLoveMarathi;

import java.util.TimerTask;

class SearchPollTask extends TimerTask {
    final SearchSubsActivity activity;

    SearchPollTask(SearchSubsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new SearchPollRunnable(this));
    }
}
