package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter of items appended after a given position, once the list has finished
 * layout.
 */
class NotifyRangeRunnable implements Runnable {

    final FeedJsonResponseListener outer;
    final int position;

    NotifyRangeRunnable(FeedJsonResponseListener outer, int pos) {
        this.outer = outer;
        position = pos;
    }

    @Override
    public void run() {
        // Starts at position and counts the items in the new batch.
        outer.fragment.adapter.notifyItemRangeInserted(position, outer.images.size());
    }
}
