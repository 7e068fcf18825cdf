/*
 * Turns off nameFragment's swipe-to-refresh spinner when run on the UI thread.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopRefreshRunnable implements Runnable {
   final nameFragment fragment;

   StopRefreshRunnable(nameFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      this.fragment.swipeRefresh.setRefreshing(false);
   }
}
