/*
 * A timer task for InstaDpActivity that fires on the timer's thread and moves to the UI thread to
 * show the interstitial.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.TimerTask;

class InstaDpTimerTask extends TimerTask {
   final InstaDpActivity activity;

   InstaDpTimerTask(InstaDpActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.runOnUiThread(new InstaDpTimerUiRunnable(this));
   }
}
