/*
 * Posted by FeedPageResponseListener after it appends to RecyclerCardFragment's list; startIndex
 * is the count before the append, where the new rows begin.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class NotifyFeedInsertedRunnable implements Runnable {
   final FeedPageResponseListener listener;
   final int startIndex;

   NotifyFeedInsertedRunnable(FeedPageResponseListener listener, int startIndex) {
      this.listener = listener;
      this.startIndex = startIndex;
   }

   public void run() {
      // Announces newItems.size() rows starting at the old size.
      this.listener.fragment.adapter.notifyItemRangeInserted(this.startIndex, this.listener.newItems.size());
   }
}
