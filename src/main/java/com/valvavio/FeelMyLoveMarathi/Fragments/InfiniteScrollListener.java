/*
 * Requests the next page of ImageSubsFragment results when the user scrolls to the end of a list
 * holding at least 50 items. The last item's source value is used as the cursor for that request.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    final ImageSubsFragment owner;

    InfiniteScrollListener(ImageSubsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // page is reset to 0 on every scroll event and then passed to loadSubsPage.
        this.owner.page = 0;
        // The owner's layout manager must be a LinearLayoutManager or a subclass of it, or this
        // cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // Loads the next page once the end of the list is reached
        if(!this.owner.loading && visibleCount + firstVisible >= totalCount - 1 && firstVisible >= 0 && totalCount >= 50) {
            int size = this.owner.images.size();
            QuoteItem info = (QuoteItem)this.owner.images.get(size -1);
            String lastreceivedimageurl = info.getSource();
            this.owner.loadSubsPage(this.owner.urlPrefix+this.owner.getString(R.string.TAG_ru)+this.owner.getString(R.string.TAG_up)+this.owner.getString(R.string.SCat)+this.owner.getString(R.string.ea)+"chyr"+this.owner.getString(R.string.TAG_Ru)+this.owner.getString(R.string.TAG_MGNFRSH),"imgsms",lastreceivedimageurl,this.owner.page, ImageSubsFragment.searchTerm);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
