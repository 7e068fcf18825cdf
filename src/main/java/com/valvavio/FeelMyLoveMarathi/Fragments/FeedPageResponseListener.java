/*
 * The Volley success callback for RecyclerCardFragment turns each entry of the response's "feed"
 * array into a QuoteItem and adds them to the fragment's list. Page 1, or an empty list, replaces
 * the contents and redraws everything; any other page appends and posts a range-insert notice. The
 * fragment's loading flag is cleared at the end.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedPageResponseListener implements com.android.volley.Response.Listener<JSONObject> {
   final RecyclerCardFragment fragment;
   final ArrayList newItems;
   final int page;

   FeedPageResponseListener(RecyclerCardFragment fragment, ArrayList newItems, int page) {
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
               // id arrives as a string and is parsed to an int.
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
            e.printStackTrace();
         }

         boolean refreshing;
         if(this.page == 1) {
            refreshing = true;
         } else {
            refreshing = false;
         }

         if(refreshing || this.fragment.feedItems.size() <= 0) {
            this.fragment.feedItems.clear();
            this.fragment.feedItems.addAll(this.newItems);
            this.fragment.adapter.notifyDataSetChanged();
         } else {
            // Example: with 40 items and 10 new ones from page 3, the posted notice covers rows 40
            // to 49.
            int size = this.fragment.feedItems.size();
            this.fragment.feedItems.addAll(this.newItems);
            this.fragment.recyclerView.post(new NotifyFeedInsertedRunnable(this, size));
         }
      }

      this.fragment.loading = false;
   }
}
