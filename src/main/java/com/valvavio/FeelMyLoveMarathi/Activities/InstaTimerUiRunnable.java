/*
 * The UI-thread step of InstaTimerTask: it reaches the activity through the task and calls
 * showInterstitial.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class InstaTimerUiRunnable implements Runnable {
   final InstaTimerTask task;

   InstaTimerUiRunnable(InstaTimerTask task) {
      this.task = task;
   }

   public void run() {
      this.task.activity.showInterstitial();
   }
}
