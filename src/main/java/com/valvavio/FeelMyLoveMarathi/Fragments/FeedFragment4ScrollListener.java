/*
 * Asks FeedFragment4 for more items once scrolling nears the end of a long list, using the last
 * item's source value as the cursor.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FeedFragment4ScrollListener extends RecyclerView.OnScrollListener {


    final FeedFragment4 owner;

    FeedFragment4ScrollListener(FeedFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dX, int dY) {
        super.onScrolled(view, dX, dY);
        // Every scroll event resets the owner's page to 0, and that value is passed with the
        // request below.
        owner.page = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Load more once the end of the list is reached
        if (!owner.loading && (visibleItemCount + firstVisibleItem) >= (totalItemCount - 1) && firstVisibleItem >= 0 && totalItemCount >= 50) {
            int i = owner.feedItems.size();
            String cursor = owner.feedItems.get(i - 1).getSource();
            // cursor comes from the last item; the guard ensures the list is not empty.
            owner.loadFeed(cursor, owner.page, 1);
        }
    }
}
