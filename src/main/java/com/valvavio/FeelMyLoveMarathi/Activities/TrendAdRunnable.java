/*
 * Posted to the UI thread by TrendAdTask; it calls showInterstitial on that task's activity.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class TrendAdRunnable implements Runnable {

    final TrendAdTask task;

    TrendAdRunnable(TrendAdTask task) {
        this.task = task;
    }
    @Override
    public void run(){
        task.activity.showInterstitial();
    }
}
