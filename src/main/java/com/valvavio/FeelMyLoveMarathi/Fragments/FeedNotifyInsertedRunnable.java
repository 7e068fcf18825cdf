package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Tells the adapter about newly appended items. The range starts at startPosition, and its
 * count is the size of the fetched page.
 */
class FeedNotifyInsertedRunnable implements Runnable {
    final FeedResponseListener2 owner;
    final int startPosition;

    FeedNotifyInsertedRunnable(FeedResponseListener2 listener, int insertAt) {
        owner = listener;
        startPosition = insertAt;
    }

    @Override
    public void run() {
        // The notify is posted rather than called directly, so it runs after the current layout or
        // scroll pass.
        owner.fragment.adapter.notifyItemRangeInserted(startPosition,
                owner.items.size());

    }
}
