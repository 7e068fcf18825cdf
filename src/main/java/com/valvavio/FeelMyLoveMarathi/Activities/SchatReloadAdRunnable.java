/*
 * UI-thread step of SchatRefreshTask: reaches schatDpActivity through the task and shows a loaded
 * interstitial or loads a new one.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class SchatReloadAdRunnable implements Runnable {
    final SchatRefreshTask task;

    SchatReloadAdRunnable(SchatRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.showAdOrReload();
    }
}
