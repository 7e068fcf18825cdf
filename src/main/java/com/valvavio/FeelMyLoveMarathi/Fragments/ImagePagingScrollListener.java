package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads more items when scrolling near the end of a list of at least 50 items, using the last
 * item's source as the cursor.
 */
class ImagePagingScrollListener extends RecyclerView.OnScrollListener {


    final FeedFragment4 owner;

    ImagePagingScrollListener(FeedFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dX, int dY) {
        super.onScrolled(view, dX, dY);
        // Reset on every scroll, so the request below always uses page 0.
        owner.page = 0;
        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(view.getLayoutManager());
        int lastVisibleItem = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

        // Load more once the end of the list is reached
        if (!owner.loading && (lastVisibleItem + visibleItemCount) >= (totalItemCount - 1) && visibleItemCount >= 0 && totalItemCount >= 50) {
            int i = owner.feedItems.size();
            String orderBy = owner.feedItems.get(i - 1).getSource();
            final int page = owner.page;
            // orderBy comes from the last item; the guard ensures the list is not empty.
            owner.loadFeed(orderBy, page, 1);
        }
    }
}
