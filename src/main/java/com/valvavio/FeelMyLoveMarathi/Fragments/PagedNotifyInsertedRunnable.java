package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter of the page appended by TrendingFeedListener, starting at 1 +
 * startPosition.
 */
class PagedNotifyInsertedRunnable implements Runnable {
    final TrendingFeedListener owner;
    final int startPosition;

    PagedNotifyInsertedRunnable(TrendingFeedListener listener, int insertAt) {
        owner = listener;
        startPosition = insertAt;
    }

    @Override
    public void run() {
        owner.fragment.adapter.notifyItemRangeInserted(1 + startPosition, owner.items.size());
    }

}
