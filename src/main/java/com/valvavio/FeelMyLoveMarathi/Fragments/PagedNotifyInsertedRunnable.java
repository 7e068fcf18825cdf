package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter of the page appended by TrendingFeedListener, starting at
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
        owner.fragment.adapter.notifyItemRangeInserted(startPosition, owner.items.size());
    }

}
