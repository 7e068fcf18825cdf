/*
 * Pages the AllImagesFragment's staggered grid. When nothing is loading and the visible window
 * reaches the end of a list of at least 50 items, it asks the fragment for more images. The
 * request continues from the last image's source value.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;

class AllImagesScrollListener extends RecyclerView.OnScrollListener {
  final AllImagesFragment fragment;

  AllImagesScrollListener(AllImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // page is reset to 0 on each scroll event, so the load below passes page 0.
    fragment.page = 0;
    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
    int visibleItemCount = staggeredGridLayoutManager.getChildCount();
    int totalItemCount = staggeredGridLayoutManager.getItemCount();
    int[] firstVisibleItems = null;
    firstVisibleItems =  staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
    // Only the first span's first visible position is used.
    int firstVisibleItem = firstVisibleItems[0];

    // Example: 10 visible, first visible 41, 52 items: 10 + 41 = 51 >= 51, so a load starts; with
    // 48 items the 50-item floor blocks it.
    if (!fragment.loading && ((visibleItemCount + firstVisibleItem) >= totalItemCount - 1) && (firstVisibleItem >= 0) && (totalItemCount >= 50)) {

      int index = fragment.images.size();
      String dateTaken = fragment.images.get(index-1).getSource();
      fragment.loadImages( "eD"+fragment.getString(R.string.TAG_pt)+"yr"+fragment.getString(R.string.TAG_IMGNFRSH),dateTaken, fragment.page,"1");
    }

  }
}
