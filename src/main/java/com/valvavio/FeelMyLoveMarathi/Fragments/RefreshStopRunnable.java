package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Stops the image grid's swipe spinner; posted with a delay after a refresh starts.
 */
class RefreshStopRunnable implements Runnable {
  /**
   * Holds the fragment rather than the layout, so the refreshLayout current at run time is the one
   * stopped.
   */
  final CategoryImagesFragment fragment;

  RefreshStopRunnable(CategoryImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }
}
