/*
 * UI-thread step of AdRefreshTask: reaches nameActivity through the task and shows its
 * interstitial or starts loading a new one.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class ReloadAdRunnable implements Runnable {
    final AdRefreshTask task;

    ReloadAdRunnable(AdRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.showAdOrReload();
    }
}
