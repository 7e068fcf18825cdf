/*
 * The Volley success callback for nameFragment parses the "feed" array into QuoteItems in the same
 * way as the page listener and merges them into the fragment's items list. Page 1 puts them at the
 * top and scrolls there. Later pages append and post an insert notice. An empty list is filled and
 * redrawn. isLoading is cleared at the end.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedRefreshResponseListener implements com.android.volley.Response.Listener<JSONObject> {
   final nameFragment fragment;
   final ArrayList newItems;
   final int page;

   FeedRefreshResponseListener(nameFragment fragment, ArrayList newItems, int page) {
      this.fragment = fragment;
      this.newItems = newItems;
      this.page = page;
   }

   public void onResponse(JSONObject response) {
      if(response.toString() != null) {
         try {
            JSONArray feed = response.getJSONArray("feed");

            for(int i = 0; i < feed.length(); ++i) {
               JSONObject entry = feed.getJSONObject(i);
               QuoteItem item = new QuoteItem();
               int id = Integer.valueOf(entry.getString("id")).intValue();
               item.setItemId(id);
               item.setTitle(entry.getString("name"));
               item.setAuthor(entry.getString("status"));
               item.setImageUrl(entry.getString("image"));
               item.setText(entry.getString("profilePic"));
               item.setSource(entry.getString("timeStamp"));
               item.setCategory(entry.getString("url"));
               this.newItems.add(item);
            }
         } catch (JSONException e) {
            // Entries parsed before a JSONException are still merged.
            e.printStackTrace();
         }

         boolean refreshing;
         if(this.page == 1) {
            refreshing = true;
         } else {
            refreshing = false;
         }

         // a refresh puts the new entries on top, otherwise they are appended
         if(refreshing) {
            // Example: with 30 items and 5 new ones on page 1, the new entries become rows 0 to 4,
            // the old ones move to 5 to 34, and the list scrolls to the top.
            this.fragment.items.addAll(0, this.newItems);
            this.fragment.adapter.notifyItemRangeInserted(0, this.newItems.size());
            this.fragment.recyclerView.scrollToPosition(0);
         } else if(this.fragment.items != null && this.fragment.items.size() > 0) {
            int size = this.fragment.items.size();
            this.fragment.items.addAll(this.newItems);
            // The notice is posted, so it runs after the current pass; size is the old count,
            // where the new rows begin.
            this.fragment.recyclerView.post(new NotifyAdapterInsertedRunnable(this, size));
         } else {
            this.fragment.items.clear();
            this.fragment.items.addAll(this.newItems);
            this.fragment.adapter.notifyDataSetChanged();
         }
      }

      this.fragment.isLoading = false;
   }
}
