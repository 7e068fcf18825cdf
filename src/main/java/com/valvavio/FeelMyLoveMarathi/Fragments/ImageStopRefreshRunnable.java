package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted after a delay to stop the refresh spinner whether or not loading has finished.
 */
class ImageStopRefreshRunnable implements Runnable {

    final FeedFragment4 fragment;

    ImageStopRefreshRunnable(FeedFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
