/*
 * Timer task that hands interstitial handling to nameActivity's UI thread through
 * ReloadAdRunnable, because the timer fires on its own thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class AdRefreshTask extends TimerTask {
    final nameActivity activity;

    AdRefreshTask(nameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ReloadAdRunnable(this));
    }
}
