package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Posted after an append in the reader feed; notifies the new rows.
 */
class NotifyReaderInsertedRunnable implements Runnable {
   final FeedResponseListener listener;
   final int startIndex;

   NotifyReaderInsertedRunnable(FeedResponseListener listener, int startIndex) {
      this.listener = listener;
      this.startIndex = startIndex;
   }

   public void run() {
      // Announces feedItems.size() rows starting one past the old size.
      this.listener.owner.adapter.notifyItemRangeInserted(1 + this.startIndex, this.listener.feedItems.size());
   }
}
