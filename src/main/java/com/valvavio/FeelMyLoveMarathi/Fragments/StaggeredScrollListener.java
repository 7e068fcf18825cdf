/*
 * Scroll listener for FeedFragment2's staggered grid that requests the next feed page near the end
 * of the list. It resets loadMode to 0 on each scroll. When no load is running, the visible items
 * reach within one of the end and at least 50 items exist, it takes the last feed item's source as
 * the cursor and calls loadFeed with pinToBottom "1".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    final FeedFragment2 fragment;

    StaggeredScrollListener( final FeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        super.onScrolled(v, dx, dy);
        fragment.loadMode =0;

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) v.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Only span 0's entry is used; it is -1 when that span shows nothing, which the >= 0 check
        // below rejects.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[0];

        // Near the end of a full page: request the next one after the last loaded item
        if (!fragment.loading && (visibleItemCount + firstVisibleItem >= totalItemCount-1)&& firstVisibleItem >= 0 && totalItemCount >= 50) {
            String lastId;
            int lastCount=fragment.feedItems.size();
            QuoteItem quoteItem = fragment.feedItems.get(lastCount-1);
            lastId = quoteItem.getSource();

            fragment.loadFeed("echD" + fragment.getString(R.string.TAG_pt) + "yr" + fragment.getString(R.string.TAG_IMGNFRSH), lastId, fragment.loadMode, "1");
        }
    }
}
