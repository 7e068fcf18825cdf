/*
 * Posted by FeedRefreshResponseListener to tell nameFragment's adapter about appended rows;
 * startIndex is the list size before the append.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class NotifyAdapterInsertedRunnable implements Runnable {
   final FeedRefreshResponseListener listener;
   final int startIndex;

   NotifyAdapterInsertedRunnable(FeedRefreshResponseListener listener, int startIndex) {
      this.listener = listener;
      this.startIndex = startIndex;
   }

   public void run() {
      // Announces newItems.size() rows starting at the old size.
      this.listener.fragment.adapter.notifyItemRangeInserted(this.startIndex, this.listener.newItems.size());
   }
}
