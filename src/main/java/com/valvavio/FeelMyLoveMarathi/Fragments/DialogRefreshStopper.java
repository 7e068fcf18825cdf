package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Hides FeedFragment2's refresh spinner; it is posted with a delay after a refresh.
 */
class DialogRefreshStopper implements Runnable {
    final FeedFragment2 fragment;

    DialogRefreshStopper( final FeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
