/*
 * Tells the adapter of the owner held by FeedResponseListener about rows appended to its list,
 * starting at startIndex.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class NotifyReaderInsertedRunnable implements Runnable {
   final FeedResponseListener listener;
   final int startIndex;

   NotifyReaderInsertedRunnable(FeedResponseListener listener, int startIndex) {
      this.listener = listener;
      this.startIndex = startIndex;
   }

   public void run() {
      // Announces feedItems.size() rows starting at the old size.
      this.listener.owner.adapter.notifyItemRangeInserted(this.startIndex, this.listener.feedItems.size());
   }
}
