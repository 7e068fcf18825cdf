package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted from the response listener so the insert notice reaches the adapter on the list's own
 * message queue, after the items were already added.
 */
class FeedInsertRunnable implements Runnable {
    final int position;
    final FeedResponseListener4 listener;

    FeedInsertRunnable(FeedResponseListener4 listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * With position as the old list size, the notice starts there; for an old size of 50 the
     * range starts at 50.
     */
    public void run() {
        // Tells the adapter about the items appended after the previous end of the list
        this.listener.fragment.adapter.notifyItemRangeInserted(this.position, this.listener.items.size());
    }
}
