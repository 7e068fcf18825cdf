/*
 * Infinite-scroll trigger for ImageListFragment's staggered grid: on each scroll event it checks
 * whether no load is running, at least 50 items exist and the end is near. If so, it requests the
 * next page, using the last item's source value as the cursor. The static
 * ImageListFragment.category picks the loader: Trending DP, Popular DP, or else a category page
 * that also receives the category. DpResponseListener and DpErrorListener clear the loading flag
 * that gates this.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class DpScrollListener extends RecyclerView.OnScrollListener {
    final ImageListFragment fragment;

    DpScrollListener(ImageListFragment parent) {

        fragment = parent;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItem, visibleItemCount, totalItemCount;

        // The page is reset to 0 on every scroll event, so each load below passes page 0.
        fragment.page = 0;
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

        // firstVisibleItem holds the count of attached child views and visibleItemCount the first
        // visible position in span 0; 8 children at position 41 of 50 items gives 49 >= 49, so a
        // load starts.
        firstVisibleItem = staggeredGridLayoutManager.getChildCount();
        totalItemCount = staggeredGridLayoutManager.getItemCount();

        int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
        visibleItemCount = positions[0];

        // Load more once the grid is scrolled near its end
        if (!fragment.loading
                && ((firstVisibleItem + visibleItemCount) >= (totalItemCount -1))
                && (visibleItemCount >= 0)
                && (totalItemCount >= 50)) {
            int size = fragment.items.size();
            QuoteItem item = fragment.items.get(size - 1);
            if(ImageListFragment.category.equalsIgnoreCase("Trending DP")){
                String lastSource = item.getSource();
                fragment.loadTrendingPage("eD" + fragment.getString(R.string.TAG_pt) +
                        "yr" + fragment.getString(R.string.TAG_IMGNFRSH), lastSource, fragment.page, "1");

            }else if(ImageListFragment.category.equalsIgnoreCase("Popular DP")) {
                String lastSource = item.getSource();
                fragment.loadPopularPage("eD" + fragment.getString(R.string.TAG_pt) +
                        "yr" + fragment.getString(R.string.TAG_IMGNFRSH), lastSource, fragment.page, "1");
            }else {
                String lastSource = item.getSource();
                fragment.loadCategoryPage("ehD" + fragment.getString(R.string.TAG_pt) +
                        "yr" + fragment.getString(R.string.TAG_IMGNFRSH1), lastSource, fragment.page,
                        "1", ImageListFragment.category);
            }

        }
    }
}
