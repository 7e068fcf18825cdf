/*
 * Pages a FeedListFragment's linear list. When nothing is loading and the visible window reaches
 * the end of a list of at least 50 items, it calls loadFeed with the last item's source value,
 * page 0 and 1 as the last argument.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LinearScrollListener2 extends RecyclerView.OnScrollListener {
  final FeedListFragment fragment;

  LinearScrollListener2(FeedListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    fragment.page = 0;
    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int visibleItemCount = mLayoutManager.getChildCount();
    int totalItemCount = mLayoutManager.getItemCount();
    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

    // Example: 8 visible, first 43, 52 items: 8 + 43 = 51 >= 51, so a load starts.
    if (!fragment.loading && ((visibleItemCount + firstVisibleItem) >= totalItemCount - 1) && (firstVisibleItem >= 0) && (totalItemCount >= 50)) {

      int index = fragment.feedItems.size();
      String dateTaken = fragment.feedItems.get(index - 1).getSource();
      fragment.loadFeed(dateTaken, fragment.page,1);
    }

  }
}
