/*
 * A scroll listener for ImageFeedFragment that asks for more items when the user nears the end of
 * a list of at least 50 entries and no load is running. Trending feeds page with the last item's
 * source as the cursor; other feeds fetch images from a path built from string resources.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvavio.HeartWillGoOn.R;

class FeedScrollListener extends RecyclerView.OnScrollListener {
   final ImageFeedFragment fragment;

   FeedScrollListener(ImageFeedFragment fragment) {
      this.fragment = fragment;
   }

   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
   }

   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // pageIndex is reset to 0 on every scroll, so both fetch calls below receive 0.
      this.fragment.pageIndex = 0;
      LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
      int visibleItemCount = manager.getChildCount();
      int itemCount = manager.getItemCount();
      int firstVisibleItem = manager.findFirstVisibleItemPosition();
      // load the next page once the end of a full list is reached
      if(!this.fragment.isLoading && visibleItemCount + firstVisibleItem >= itemCount - 1 && firstVisibleItem >= 0 && itemCount >= 50) {
         int size = this.fragment.items.size();
         String source = this.fragment.items.get(size - 1).getSource();
         if("Trending".equalsIgnoreCase(ImageFeedFragment.feedType)) {
            this.fragment.fetchFeed(source, this.fragment.pageIndex, ImageFeedFragment.userName);
         } else {
            String path = "esSP" + this.fragment.getString(R.string.TAG_pp) + "yr" + this.fragment.getString(R.string.TAG_IMGNFRSH);
            int pageIndex = this.fragment.pageIndex;
            this.fragment.fetchImages(path, pageIndex, pageIndex, "0");
         }
      }

   }
}
