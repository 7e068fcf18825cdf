/*
 * Requests the next page for FeedFragment3 when a scroll brings its staggered grid near the end.
 * The last item's source value is the paging cursor. The fragment's loading flag skips the request
 * while another one is pending.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;

class FeedScrollListener3 extends RecyclerView.OnScrollListener {

    final FeedFragment3 fragment;

    FeedScrollListener3(FeedFragment3 fragment) {
        super();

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
        // The cast needs a StaggeredGridLayoutManager on the list; the first span's position is
        // taken as the first visible item.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemCount = layoutManager.getChildCount();
        int totalItemsCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[0];
        if (fragment.loading) return;


        // Example: 8 children starting at position 42 in 50 items gives 50 >= 49, so a page loads;
        // a list with fewer than 50 items never pages.
        if ((lastVisibleItemCount + firstVisibleItem) >= (totalItemsCount - 1)
                && firstVisibleItem >= 0
                && totalItemsCount >= 50)

        {
            int currentSize = fragment.feedItems.size();
            String time = fragment.feedItems.get(currentSize - 1).getSource();

            fragment.loadFeed("echD" + fragment.getString(R.string.TAG_pt) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH), time, fragment.page, "1");
        }
    }



}
