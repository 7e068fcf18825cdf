package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Runs on the list's next frame to announce the range of items just appended.
 */
class FeedLoadRunnable implements Runnable {
    final FeedResponseListener3 owner;
    final int position;

    FeedLoadRunnable( final FeedResponseListener3 owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Notifies from position with the page size, at the old end; for example, 20 old
        // items and 10 new gives start 20, count 10.
        owner.fragment.adapter.notifyItemRangeInserted(position, (owner.items.size()));
    }
}
