/*
 * Loads the next page of search results for SearchingFragment when a scroll nears the end of its
 * linear list. The last item's source value is the cursor, and the static search term is sent
 * again. The loading flag stops duplicate requests.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.HeartWillGoOn.R;

class SearchScrollListener extends RecyclerView.OnScrollListener {

    final SearchingFragment fragment;

    SearchScrollListener(SearchingFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.page = 0;
        // The cast requires a LinearLayoutManager on the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemCount = layoutManager.getChildCount();
        int totalItemsCount = layoutManager.getItemCount();
        // Returns RecyclerView.NO_POSITION (-1) on an empty list, which the firstVisibleItem >= 0
        // check below rejects.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (fragment.loading) return;

        // Example: 7 visible items starting at position 43 in 50 items gives 50 >= 49, so the next
        // page is requested.
        if ((lastVisibleItemCount + firstVisibleItem) >= (totalItemsCount - 1)
                && firstVisibleItem >= 0
                && totalItemsCount >= 50) {

            int currentSize = fragment.feedItems.size();
            String time = fragment.feedItems.get(currentSize - 1).getSource();

            fragment.loadSearchPage(fragment.searchPrefix + fragment.getString(R.string.TAG_ru) + fragment.getString(R.string.TAG_fu) + fragment.getString(R.string.SCat) +
                            fragment.getString(R.string.ea) + "chyr" + fragment.getString(R.string.TAG_ru) + fragment.getString(R.string.TAG_MGNFRSH),
                    "imgsms", time, fragment.page, SearchingFragment.searchTerm);
        }
    }
}
