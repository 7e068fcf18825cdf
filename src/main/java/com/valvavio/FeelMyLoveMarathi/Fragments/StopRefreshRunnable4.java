package com.valvavio.FeelMyLoveMarathi.Fragments;

class StopRefreshRunnable4 implements Runnable {
  final AllImagesFragment fragment;

  StopRefreshRunnable4(AllImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Stops the swipe spinner when posted after a fixed delay, not when data arrives.
    fragment.refreshLayout.setRefreshing(false);
  }
}
