/*
 * Runs on the UI thread for InstaDpTimerTask and asks that task's activity to show the
 * interstitial.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class InstaDpTimerUiRunnable implements Runnable {
   final InstaDpTimerTask task;

   InstaDpTimerUiRunnable(InstaDpTimerTask task) {
      this.task = task;
   }

   public void run() {
      this.task.activity.showInterstitial();
   }
}
