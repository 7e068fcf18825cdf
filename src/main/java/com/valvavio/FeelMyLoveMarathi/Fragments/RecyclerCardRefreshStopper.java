package com.valvavio.FeelMyLoveMarathi.Fragments;

class RecyclerCardRefreshStopper implements Runnable {
    final RecyclerCardFragment fragment;

    RecyclerCardRefreshStopper(RecyclerCardFragment RecyclerCardFragment) {
        this.fragment = RecyclerCardFragment;
    }

    @Override
    public void run() {
        // Stops the pull-to-refresh spinner when run.
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
