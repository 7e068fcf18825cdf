/*
 * Infinite-scroll trigger for FeedFragment's vertical list: once at least 50 items are present, no
 * load is running and the end is near, it requests more. For the Trending feed type it calls
 * loadSearchFeed with the last item's source as the cursor and the static sortKey. Any other type
 * calls loadFeed with a path built from string resources.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedScrollListener2 extends RecyclerView.OnScrollListener {
    final FeedFragment fragment;

    FeedScrollListener2(FeedFragment parent) {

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
        // Reset on every scroll event, so both loads below pass page 0.
        fragment.page = 0;
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        // firstVisibleItem holds the attached child count and visibleItemCount the first visible
        // position; 10 children at position 40 of 50 items gives 50 >= 49, so a load starts.
        firstVisibleItem = linearLayoutManager.getChildCount();
        totalItemCount = linearLayoutManager.getItemCount();
        visibleItemCount = linearLayoutManager.findFirstVisibleItemPosition();
        // Load more once the list is scrolled near its end
        if (!fragment.loading
                && ((firstVisibleItem + visibleItemCount) >= (totalItemCount -1))
                && (visibleItemCount >= 0)
                && (totalItemCount >= 50)) {
            int size = fragment.feedItems.size();
            QuoteItem item = fragment.feedItems.get(size - 1);
            String tail = item.getSource();

            if("Trending".equalsIgnoreCase(FeedFragment.feedType)){
                fragment.loadSearchFeed(tail, fragment.page,
                        FeedFragment.sortKey);

            }else {
                String value = "esSP" + fragment.getString(R.string.TAG_pp) +
                        "yr" + fragment.getString(R.string.TAG_IMGNFRSH);
                fragment.loadFeed(value, fragment.page, fragment.page, "0");
            }
        }
    }
}
