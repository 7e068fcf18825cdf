package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Announces the page just appended to the category list, from the old end of the list.
 */
class RangeInsertedRunnable implements Runnable {
  final ImageFeedResponseListener2 listener;
  final int start;

  RangeInsertedRunnable(ImageFeedResponseListener2 listener, int start) {
    this.listener = listener;
    this.start = start;
  }

  @Override
  public void run() {
    // The range starts at the old end and spans the listener's items; for example, start 20 with
    // 10 items announces positions 20 to 29.
    listener.fragment.adapter.notifyItemRangeInserted(start, listener.items.size());
  }
}
