/*
 * Posted task that stops FeedFragment's pull-to-refresh spinner by calling setRefreshing(false) on
 * its swipeRefresh view.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedStopRefreshRunnable implements Runnable {
   final FeedFragment fragment;

    FeedStopRefreshRunnable(FeedFragment feedfragment) {

        fragment = feedfragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);

    }

}
