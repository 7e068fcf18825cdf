/*
 * Runnable that turns off the refreshing indicator of an ImagesCategoryFragment's swipe-refresh
 * layout when it runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class SwipeRefreshStopper implements Runnable {
    final ImagesCategoryFragment fragment;

    SwipeRefreshStopper( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
