package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedRangeNotifier implements Runnable {
    final int position;
    final FeedResponseListener7 listener;

    FeedRangeNotifier(FeedResponseListener7 listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs on the RecyclerView's message queue after the append; the start is the
        // size the list had before the new items.
        this.listener.fragment.adapter.notifyItemRangeInserted(this.position, this.listener.items.size());
    }
}
