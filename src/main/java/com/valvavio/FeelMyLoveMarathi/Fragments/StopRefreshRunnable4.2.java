package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopRefreshRunnable4 implements Runnable {
    final RecyclerCardFragment fragment;

    StopRefreshRunnable4(RecyclerCardFragment RecyclerCardFragment) {
        this.fragment = RecyclerCardFragment;
    }

    @Override
    public void run() {
        // Stops the pull-to-refresh spinner when run.
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
