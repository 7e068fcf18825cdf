/*
 * A timer callback that moves from the Timer's background thread to the UI thread, where
 * MainPollRunnable shows the interstitial ad.
 */
package com.valvavio.FeelMyLoveMarathi;

import java.util.TimerTask;

class MainPollTask extends TimerTask {
    final MainActivity activity;

    MainPollTask(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new MainPollRunnable(this));
    }
}
