package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.HeartWillGoOn.R;

/**
 * Loads the next search page using the last item's timestamp when the user nears the end of a
 * linear list.
 */
class SearchScrollListener extends RecyclerView.m {

    final SearchingFragment fragment;

    SearchScrollListener(SearchingFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);

    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        fragment.page = 0;
        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        int lastVisibleItemCount = layoutManager.e();
        int totalItemsCount = layoutManager.j();
        int firstVisibleItem = layoutManager.F();
        if (fragment.loading) return;

        // Needs at least 50 items; the loading flag, checked above, stops repeat requests while
        // one is running.
        if ((lastVisibleItemCount + firstVisibleItem) >= (totalItemsCount - 1)
                && firstVisibleItem >= 0
                && totalItemsCount >= 50) {

            int currentSize = fragment.feedItems.size();
            String time = fragment.feedItems.get(currentSize - 1).getSource();

            fragment.loadSearchPage(fragment.urlPrefix + fragment.a(R.string.TAG_ru) + fragment.a(R.string.TAG_fu) + fragment.a(R.string.SCat) +
                            fragment.a(R.string.ea) + "chyr" + fragment.a(R.string.TAG_ru) + fragment.a(R.string.TAG_MGNFRSH),
                    "imgsms", time, fragment.page, SearchingFragment.subsCategory);
        }
    }
}
