/*
 * Posted task that stops ImageListFragment's pull-to-refresh spinner by calling
 * setRefreshing(false) on its swipeRefresh view.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class DpStopRefreshRunnable implements Runnable {
    final ImageListFragment fragment;

    DpStopRefreshRunnable(ImageListFragment imagelistfragment) {

        fragment = imagelistfragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);

    }

}
