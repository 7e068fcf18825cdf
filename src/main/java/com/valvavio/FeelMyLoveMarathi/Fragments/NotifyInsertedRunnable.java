package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter about rows appended after the given size.
 */
class NotifyInsertedRunnable implements Runnable {
  final FeedResponseListener6 owner;
  final int position;

  NotifyInsertedRunnable(FeedResponseListener6 owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void run() {
    // position is the size before appending, where the range starts.
    owner.fragment.adapter.notifyItemRangeInserted(position, owner.items.size());
  }
}
