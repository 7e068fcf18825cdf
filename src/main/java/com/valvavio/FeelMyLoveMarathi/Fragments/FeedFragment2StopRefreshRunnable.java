/*
 * Runnable that turns off the refreshing indicator of a FeedFragment2's swipe-refresh layout when
 * it runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedFragment2StopRefreshRunnable implements Runnable {
    final FeedFragment2 fragment;

    FeedFragment2StopRefreshRunnable( final FeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
