/*
 * Runnable that turns off the AllImagesFragment's pull-to-refresh spinner when it runs.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class AllImagesRefreshStopper implements Runnable {
  final AllImagesFragment fragment;

  AllImagesRefreshStopper(AllImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }
}
