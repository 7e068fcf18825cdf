/*
 * Scheduled by TrendSubsActivity.onStart on a Timer thread; each run posts a TrendAdRunnable so
 * that the ad code runs on the UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class TrendAdTask extends TimerTask {

    final TrendSubsActivity activity;

    TrendAdTask(TrendSubsActivity trendSubsActivity) {
        this.activity=trendSubsActivity;
    }
    @Override
    public void run()
    {
        activity.runOnUiThread(new TrendAdRunnable(this));
    }
}
