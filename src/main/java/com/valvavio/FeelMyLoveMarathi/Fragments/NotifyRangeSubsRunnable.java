package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Runs the same range notify for FeedLoadListener's batch, starting at the given position.
 */
class NotifyRangeSubsRunnable implements Runnable {

    final FeedLoadListener outer;
    final int position;

    NotifyRangeSubsRunnable(FeedLoadListener outer, int pos) {
        this.outer = outer;
        position = pos;
    }

    @Override
    public void run() {
        outer.fragment.adapter.notifyItemRangeInserted(position, outer.items.size());
    }
}
