/*
 * Scroll listener for ImagesCategoryFragment's linear list that requests the next page as the user
 * nears the end. On each scroll it sets page to 0. When no load is running, the visible items
 * reach within one of the end and at least 50 items exist, it reads the last image and calls the
 * fetch method for the category. Trending and popular pass the item's source with pinToBottom "1";
 * any other category passes the item id to loadImagesPage.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class LinearScrollListener extends RecyclerView.OnScrollListener {
    final ImagesCategoryFragment fragment;

    LinearScrollListener( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy){
        super.onScrolled(v, dx, dy);
        // Every scroll resets page to 0, so next-page requests carry a non-refresh mode, which
        // FeedResponseListener3 treats as an append.
        fragment.page=0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) v.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // Near the end of a full page: request the next one after the last loaded item
        if (!fragment.loading && (visibleItemCount + firstVisibleItem >= totalItemCount-1)&& firstVisibleItem >= 0 && totalItemCount >= 50) {
            // Example: with 50 items and 6 visible from position 43, 6 + 43 = 49 >= 49, so the
            // fetch fires; with fewer than 50 items no request is made.
            String lastId;
            QuoteItem quoteItem = fragment.images.get(fragment.images.size()-1);
            if(ImagesCategoryFragment.category.equalsIgnoreCase("Trending DP")){
                lastId = quoteItem.getSource();
                fragment.loadTrendingPage("eD"+fragment.getString(R.string.TAG_pt)+ "yr" +fragment.getString(R.string.TAG_IMGNFRSH), lastId,fragment.page, "1");

            }
            else if (ImagesCategoryFragment.category.equalsIgnoreCase("Popular DP")){
                lastId = quoteItem.getSource();
                fragment.loadPopularPage("eD"+fragment.getString(R.string.TAG_pt)+ "yr" +fragment.getString(R.string.TAG_IMGNFRSH), lastId,fragment.page, "1");

            }
            else{
                int imgId;
                imgId=quoteItem.getItemId();
                fragment.loadImagesPage(fragment.getString(R.string.TAG_IMGCAT)+"Tyr" +fragment.getString(R.string.TAG_IMGNFRSH),"imgsms",imgId,ImagesCategoryFragment.category,"1",fragment.page);

            }
        }
    }
}
