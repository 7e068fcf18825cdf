/*
 * Scheduled by ReaderSubsActivity.onStart on a Timer thread; each run posts a ReaderAdRunnable so
 * that the interstitial code runs on the UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class ReaderAdTask extends TimerTask {

    final ReaderSubsActivity activity;

    ReaderAdTask(ReaderSubsActivity readerSubsActivity) {
        this.activity=readerSubsActivity;
    }
    @Override
    public void run()
    {
        activity.runOnUiThread(new ReaderAdRunnable(this));
    }
}
