/*
 * Scroll listener for RecyclerCardFragment's staggered grid that calls loadFeed() for the next
 * page once the grid nears its end. It fires only when the fragment is not loading and at least 50
 * items are present. The last feed item's source value becomes the cursor for that request.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;

class StaggeredPaginationListener extends RecyclerView.OnScrollListener {
    final RecyclerCardFragment fragment;

    StaggeredPaginationListener(RecyclerCardFragment RecyclerCardFragment) {
        this.fragment = RecyclerCardFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Reset on every scroll, so the next-page load always goes out with loadMode 0.
        this.fragment.loadMode = 0;
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int visibleCount = staggeredGridLayoutManager.getChildCount();
        int totalCount = staggeredGridLayoutManager.getItemCount();
        int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
        // findFirstVisibleItemPositions() returns one position per span, and only the first span's
        // is used, e.g. 52 from [52, 53].
        int firstVisible = positions[0];
        // Load the next page once the end of a long enough list comes into view
        if (!this.fragment.loading && visibleCount + firstVisible >= totalCount - 1 && firstVisible >= 0 && totalCount >= 50) {
            int size = this.fragment.feedItems.size();
            // The source of the last item is passed as the second loadFeed() argument, with "1" as
            // the fourth.
            String source = this.fragment.feedItems.get(size - 1).getSource();
            this.fragment.loadFeed("eD" + this.fragment.getString(R.string.TAG_pt) + "yr" + this.fragment.getString(R.string.TAG_IMGNFRSH), source, this.fragment.loadMode, "1");
        }
    }
}
