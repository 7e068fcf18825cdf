package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted runnable that reports a range appended by NameFeedPagedResponseListener.
 */
final class NameFeedRangeInsertedRunnable implements Runnable {
    final NameFeedPagedResponseListener owner;
    final int position;

    NameFeedRangeInsertedRunnable(NameFeedPagedResponseListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The start is the previous size, and the count is the size of the new batch.
        owner.owner.adapter.notifyItemRangeInserted(position,owner.items.size());
    }
}
