/*
 * Requests the next page for ImageFeedFragment2 when a scroll nears the end of its staggered grid.
 * The last item's id is the paging cursor. The fragment's loading flag skips the request while
 * another one is pending.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;

class PopularScrollListener extends RecyclerView.OnScrollListener {

    final ImageFeedFragment2 fragment;

    PopularScrollListener(ImageFeedFragment2 fragment) {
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
        StaggeredGridLayoutManager sl = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = sl.getChildCount();
        int totalItemCount = sl.getItemCount();
        int firstVisibleItem = sl.findFirstVisibleItemPositions(null)[0];
        // This check comes after the layout reads, so page is already reset to 0 even when a load
        // is pending.
        if (fragment.loading) return;

        // Example: 10 visible items starting at position 40 in 51 items gives 50 >= 50, so loading
        // starts; lists with fewer than 50 items never page.
        if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - 1)
                && firstVisibleItem >= 0
                && totalItemCount >= 50)

        {

            int currentSize = fragment.feedItems.size();
            // This feed pages by the last item's numeric id rather than its source value.
            int itemId = fragment.feedItems.get(currentSize - 1).getItemId();

            fragment.loadFeed(fragment.getString(R.string.TAG_IMGFRESH) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH),
                    "imgsms", itemId,
                    fragment.page, 1, fragment.getActivity());
        }
    }
}
