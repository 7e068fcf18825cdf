/*
 * Hides CategoryFeedFragment's pull-to-refresh spinner; because it changes a view, it must run on
 * the UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopRefreshRunnable3 implements Runnable {

    final CategoryFeedFragment fragment;

    StopRefreshRunnable3(CategoryFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
