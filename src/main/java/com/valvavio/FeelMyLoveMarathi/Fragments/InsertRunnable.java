package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted after an append to notify the adapter of the new range.
 */
class InsertRunnable implements Runnable {

    final SearchFeedListener owner;
    final int position;

    InsertRunnable(SearchFeedListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Start is the pre-append size captured by the listener; the count is the number
        // of items just parsed.
        owner.fragment.adapter.notifyItemRangeInserted(position, owner.items.size());
    }
}
