/*
 * UI-thread step posted by ReaderAdTask; it calls showInterstitial on the activity that the task
 * was created for.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class ReaderAdRunnable implements Runnable {

    final ReaderAdTask task;

    ReaderAdRunnable(ReaderAdTask readerAdTask) {
        this.task = readerAdTask;
    }
    @Override
    public void run(){
        task.activity.showInterstitial();
    }
}
