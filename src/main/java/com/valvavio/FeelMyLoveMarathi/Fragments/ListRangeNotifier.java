package com.valvavio.FeelMyLoveMarathi.Fragments;

class ListRangeNotifier implements Runnable {
    final CategoryFeedListener2 feedListener;
    final int position;

    ListRangeNotifier(CategoryFeedListener2 feedListener, int position) {
        this.feedListener = feedListener;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs on the RecyclerView's message queue, after the new items are in the list; the start
        // is the old size, so an old size of 10 gives a start of 10.
        feedListener.fragment.adapter.notifyItemRangeInserted(position, feedListener.items.size());
    }
}
