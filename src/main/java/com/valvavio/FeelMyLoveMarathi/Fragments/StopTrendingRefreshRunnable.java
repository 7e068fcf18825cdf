/*
 * Turns off ImageFeedFragment's swipe-to-refresh spinner when run; touching the view requires the
 * UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopTrendingRefreshRunnable implements Runnable {
   final ImageFeedFragment fragment;

   StopTrendingRefreshRunnable(ImageFeedFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      this.fragment.swipeRefresh.setRefreshing(false);
   }
}
