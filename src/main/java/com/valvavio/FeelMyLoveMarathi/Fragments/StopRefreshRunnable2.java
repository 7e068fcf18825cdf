/*
 * Clears the refreshing state of the owner's swipe layout, so its spinner stops when this runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopRefreshRunnable2 implements Runnable {
    final ImageSubsFragment owner;

    StopRefreshRunnable2(ImageSubsFragment owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.swipeRefresh.setRefreshing(false);
    }
}
