package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedRangeNotifier implements Runnable {
    final int position;
    final FeedResponseListener7 fragment;

    FeedRangeNotifier(FeedResponseListener7 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs on the RecyclerView's message queue after the append; the start is the
        // size the list had before the new items.
        this.fragment.fragment.adapter.notifyItemRangeInserted(this.position, this.fragment.items.size());
    }
}
