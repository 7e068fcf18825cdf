package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted runnable that tells the adapter about items appended after a page load.
 */
final class FeedInsertedRunnable implements Runnable {
    final NameFeedResponseListener owner;
    final int position;

    FeedInsertedRunnable(NameFeedResponseListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Passes the start as position, so with 10 existing items the range reported starts at
        // 10.
        owner.owner.adapter.notifyItemRangeInserted(position,owner.feedItems.size());
    }
}
