/*
 * Stops SearchingFragment's pull-to-refresh spinner; since it updates a view, it has to run on the
 * UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class SearchStopRefreshRunnable implements Runnable {

    final SearchingFragment fragment;

    SearchStopRefreshRunnable(SearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
