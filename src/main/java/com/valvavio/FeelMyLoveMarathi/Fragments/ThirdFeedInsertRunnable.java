package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Sends the adapter an insert notice for a page that was appended to the subscription images.
 */
class ThirdFeedInsertRunnable implements Runnable {
    final int position;
    final SubsJsonResponseListener listener;

    ThirdFeedInsertRunnable(SubsJsonResponseListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Start is the old size; count is the size of this page only.
     */
    public void run() {
        // Tells the adapter about the items appended after the previous end of the list
        this.listener.fragment.adapter.notifyItemRangeInserted(this.position, this.listener.images.size());
    }
}
