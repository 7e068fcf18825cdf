/*
 * Loads the next page for CategoryFeedFragment when scrolling reaches the end of a list of at
 * least 50 items, choosing the request by category name.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.HeartWillGoOn.R;

class PagingScrollListener extends RecyclerView.OnScrollListener {


    final CategoryFeedFragment owner;

    PagingScrollListener(CategoryFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dX, int dY) {
        super.onScrolled(view, dX, dY);
        // Every scroll event resets page to 0, the append mode that the requests below pass.
        owner.page = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Load more once the end of the list is reached
        if (!owner.loading && (visibleItemCount + firstVisibleItem) >= (totalItemCount - 1) && firstVisibleItem >= 0 && totalItemCount >= 50) {
            int i = owner.feedItems.size();
            String cursor = owner.feedItems.get(i - 1).getSource();
                // The Trending category pages by the last item's source value together with the
                // owner's query; any other category pages by the last item's numeric id.
                if ("Trending".equalsIgnoreCase(owner.categoryName)) {
                    owner.loadCategoryFeed(cursor, owner.page, owner.query);
                }else{
                    final int lastId = owner.feedItems.get(i - 1).getItemId();
                    owner.loadImageFeed("esSP" + owner.getString(R.string.TAG_pp) + "yr" + owner.getString(R.string.TAG_IMGNFRSH), lastId, owner.page, "0");
                }
        }
    }
}
