/*
 * Runnable that switches off the swipe-refresh indicator of the RecyclerCardFragment it was built
 * with, on each run.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class RecyclerCardRefreshStopper implements Runnable {
    final RecyclerCardFragment fragment;

    RecyclerCardRefreshStopper(RecyclerCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
