/*
 * Timer task that hands interstitial handling to schatDpActivity's UI thread through
 * SchatReloadAdRunnable, since timer callbacks run off that thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class SchatRefreshTask extends TimerTask {
    final schatDpActivity activity;

    SchatRefreshTask(schatDpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new SchatReloadAdRunnable(this));
    }
}
