package com.valvavio.FeelMyLoveMarathi.Fragments;

class NotifyFeedInsertedRunnable implements Runnable {
   final FeedPageResponseListener listener;
   final int startIndex;

   NotifyFeedInsertedRunnable(FeedPageResponseListener listener, int startIndex) {
      this.listener = listener;
      this.startIndex = startIndex;
   }

   public void run() {
      // Announces newItems.size() rows starting one past the old size.
      this.listener.fragment.adapter.notifyItemRangeInserted(1 + this.startIndex, this.listener.newItems.size());
   }
}
