package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted to the list view after a page of images was added to the fragment's list, so the adapter
 * hears of the new rows later.
 */
class AltFeedInsertRunnable implements Runnable {
    final int position;
    final AltFeedResponseListener listener;

    AltFeedInsertRunnable(AltFeedResponseListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * The count passed is the size of this one page, not of the whole list; position is the list
     * size before appending.
     */
    public void run() {
        // Tells the adapter about the items appended after the previous end of the list
        this.listener.fragment.adapter.notifyItemRangeInserted(this.position, this.listener.items.size());
    }
}
