/*
 * Posted to the UI thread by ImagesAdTask; it calls showInterstitial on that task's activity.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

class ImagesAdRunnable implements Runnable {

    final ImagesAdTask task;

    ImagesAdRunnable(ImagesAdTask task) {
        this.task = task;
    }
    @Override
    public void run(){
        task.activity.showInterstitial();
    }
}
