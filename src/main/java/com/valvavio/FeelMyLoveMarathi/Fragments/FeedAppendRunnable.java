package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Runs on the list's next frame to announce the items appended by FeedAppendResponseListener.
 */
class FeedAppendRunnable implements Runnable {
    final FeedAppendResponseListener owner;
    final int position;

    FeedAppendRunnable( final FeedAppendResponseListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The range starts at position, with a count equal to the number of items parsed from
        // the response.
        owner.fragment.adapter.notifyItemRangeInserted(position, (owner.items.size()));
    }
}
