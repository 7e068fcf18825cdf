/*
 * Runnable that switches off the swipe-refresh indicator of the FeedListFragment it was built
 * with.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedRefreshStopper implements Runnable {
    final FeedListFragment fragment;

    FeedRefreshStopper(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
