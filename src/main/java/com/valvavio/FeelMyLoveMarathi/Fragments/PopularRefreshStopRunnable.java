/*
 * Hides ImageFeedFragment2's swipe-refresh spinner when this task runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class PopularRefreshStopRunnable implements Runnable {

    final ImageFeedFragment2 fragment;

    PopularRefreshStopRunnable(ImageFeedFragment2 fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
