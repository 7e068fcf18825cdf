package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted runnable that reports a range appended by PagedFeedResponseListener.
 */
final class FeedRangeInsertedRunnable implements Runnable {
    final PagedFeedResponseListener owner;
    final int position;

    FeedRangeInsertedRunnable(PagedFeedResponseListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The count is the size of the new batch; the start is the previous size.
        owner.owner.adapter.notifyItemRangeInserted(position,owner.items.size());
    }
}
