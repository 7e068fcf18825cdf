/*
 * Scroll listener for nameFragment that starts the next load when the end of the list comes near.
 * It reads child count, item count and first visible position from the LinearLayoutManager. Once
 * the list holds at least 50 items and isLoading is false, it passes the last item's id to
 * loadTrending(), loadPopular() or loadFeed(), chosen by the static feedType.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LinearPaginationListener extends RecyclerView.OnScrollListener {
    final nameFragment fragment;

    LinearPaginationListener(nameFragment quoteFeedFragment) {
        this.fragment = quoteFeedFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Reset on every scroll event, so each load started below passes 0 as its last argument.
        this.fragment.currentPage = 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleCount = linearLayoutManager.getChildCount();
        int totalCount = linearLayoutManager.getItemCount();
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of a long enough list comes into view
        if (!this.fragment.isLoading && visibleCount + firstVisible >= totalCount - 1 && firstVisible >= 0 && totalCount >= 50) {
            int size = this.fragment.items.size();
            // The id of the last loaded item is the cursor for the next page, sent with "1" as the
            // second argument.
            int lastId = this.fragment.items.get(size - 1).getItemId();
            // feedType matches case-insensitively; anything other than Trending or Popular falls
            // through to loadFeed().
            if (nameFragment.feedType.equalsIgnoreCase("Trending")) {
                nameFragment QuoteFeedFragment = this.fragment;
                QuoteFeedFragment.loadTrending(lastId, "1", QuoteFeedFragment.currentPage);
            } else if (nameFragment.feedType.equalsIgnoreCase("Popular")) {
                nameFragment QuoteFeedFragment2 = this.fragment;
                QuoteFeedFragment2.loadPopular(lastId, "1", QuoteFeedFragment2.currentPage);
            } else {
                nameFragment QuoteFeedFragment3 = this.fragment;
                QuoteFeedFragment3.loadFeed(lastId, "1", QuoteFeedFragment3.currentPage);
            }
        }
    }
}
