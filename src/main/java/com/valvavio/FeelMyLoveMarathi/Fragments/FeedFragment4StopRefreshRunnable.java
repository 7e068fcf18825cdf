/*
 * Hides FeedFragment4's pull-to-refresh spinner; because it changes a view, it has to run on the
 * UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedFragment4StopRefreshRunnable implements Runnable {

    final FeedFragment4 fragment;

    FeedFragment4StopRefreshRunnable(FeedFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
