/*
 * Hides FeedFragment3's swipe-refresh spinner when this task runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedRefreshStopRunnable implements Runnable {

    final FeedFragment3 fragment;

    FeedRefreshStopRunnable(FeedFragment3 fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
