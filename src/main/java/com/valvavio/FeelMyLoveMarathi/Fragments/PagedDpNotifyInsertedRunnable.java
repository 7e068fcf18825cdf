package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter of the page appended by CategoryFeedListener, starting at
 * startPosition.
 */
class PagedDpNotifyInsertedRunnable implements Runnable {
    final CategoryFeedListener owner;
    final int startPosition;

    PagedDpNotifyInsertedRunnable(CategoryFeedListener listener, int insertAt) {
        owner = listener;
        startPosition = insertAt;
    }

    @Override
    public void run() {
        owner.fragment.adapter.notifyItemRangeInserted(startPosition, owner.items.size());
    }

}
