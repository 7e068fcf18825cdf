/*
 * Tells the AllImagesFragment's adapter about the batch FeedPageResponseListener2 appended, sized
 * by that listener's items list at run time.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class NotifyRangeRunnable2 implements Runnable {
  final FeedPageResponseListener2 owner;
  final int position;

  NotifyRangeRunnable2(FeedPageResponseListener2 owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void run() {
    // Starts at position, the size before appending.
    owner.fragment.adapter.notifyItemRangeInserted(position, owner.items.size());
  }
}
