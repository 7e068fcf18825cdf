/*
 * Timer task that runs on the Timer's background thread and posts an ImagesAdRunnable, so that
 * showInterstitial runs on the activity's UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class ImagesAdTask extends TimerTask {

    final ImagesSubsActivity activity;

    ImagesAdTask(ImagesSubsActivity imagesSubsActivity) {
        this.activity=imagesSubsActivity;
    }
    @Override
    public void run()
    {
        activity.runOnUiThread(new ImagesAdRunnable(this));
    }
}
