/*
 * On each scroll, checks whether the visible window reaches the last or second-to-last item. If no
 * request is pending and the grid holds at least 50 items, it asks for the next page, keyed by the
 * source value of the last loaded image.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

/**
 * Pages the image grid of CategoryImagesFragment from the last item's timeStamp, through the feed
 * its category names: Trending DP, Popular DP, or the category itself.
 */
class ImageFeedScrollListener extends RecyclerView.OnScrollListener {
    final CategoryImagesFragment fragment;

    ImageFeedScrollListener(CategoryImagesFragment parent) {
        fragment = parent;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // page is reset to 0 on every scroll event, so each request built below passes page 0.
        fragment.page = 0;
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // One position is returned per span and only the first is used. It is
        // RecyclerView.NO_POSITION (-1) when nothing is visible, which the guard below rejects.
        int firstVisible = layoutManager.findFirstVisibleItemPositions(null)[0];

        // With 10 children from position 89 of 100 items, 10 + 89 = 99 reaches 100 - 1, so a load
        // starts; a grid under 50 items never pages.
        if (!fragment.loading && childCount + firstVisible >= totalItemCount - 1
                && firstVisible >= 0 && totalItemCount >= 50) {
            QuoteItem item = fragment.images.get(fragment.images.size() - 1);
            String lastSource = item.getSource();
            if (CategoryImagesFragment.category.equalsIgnoreCase("Trending DP")) {
                fragment.loadTrending("eD" + fragment.getString(R.string.TAG_pt) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH), lastSource, fragment.page, "1");
            } else if (CategoryImagesFragment.category.equalsIgnoreCase("Popular DP")) {
                fragment.loadPopular("eD" + fragment.getString(R.string.TAG_pt) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH), lastSource, fragment.page, "1");
            } else {
                fragment.loadCategory("ehD" + fragment.getString(R.string.TAG_pt) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH1), lastSource, fragment.page, "1", CategoryImagesFragment.category);
            }
        }
    }
}
