/*
 * Volley success callback that parses the response's "feed" array into QuoteItem objects and
 * applies them to an ImageListFragment's items. It collects one load's results in the given list.
 * On a refresh (refresh 1) or an empty fragment list it replaces the items and calls
 * notifyDataSetChanged. Otherwise it appends and posts a PagedFeedInsertRunnable, which reports
 * the inserted range. loading is cleared in every case.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed loading listener
 */
class PagedFeedListener implements com.android.volley.Response.Listener<JSONObject> {
    final ArrayList items;
    /**
     * 1 marks a refresh; other values mean a further page, unless the list is empty.
     */
    final int refresh;
    final ImageListFragment fragment;

    PagedFeedListener(ImageListFragment fragment, ArrayList items, int refresh){
        this.fragment = fragment;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(JSONObject obj) {
        if(obj.toString() != null){
            // parse the json objects to QuoteItem objects
            try {

                JSONArray jsonArray = obj.getJSONArray("feed");
                JSONObject feedObj;
                for (int i = 0;i < jsonArray.length(); i++){
                    feedObj = jsonArray.getJSONObject(i);
                    QuoteItem feedItem = new QuoteItem();

                    // Every key is required and id must be numeric text. On JSONException the loop
                    // stops, but the items parsed so far stay in items and are still applied
                    // below.
                    feedItem.setItemId(Integer.valueOf(feedObj.getString("id")));
                    feedItem.setTitle(feedObj.getString("name"));
                    feedItem.setAuthor(feedObj.getString("status"));
                    feedItem.setImageUrl(feedObj.getString("image"));
                    feedItem.setText(feedObj.getString("profilePic"));
                    feedItem.setSource(feedObj.getString("timeStamp"));
                    feedItem.setCategory((feedObj.getString("url")));

                    // add item to list
                    items.add(feedItem);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // refresh the list
            if(refresh == 1 || fragment.items.size() <= 0){ // refreshed or empty, so replace all items
                fragment.items.clear();
                fragment.items.addAll(items);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // With 20 items shown and 10 loaded, oldCount is 20. PagedFeedInsertRunnable then
                // reports 10 rows inserted from position 20.
                final int oldCount = fragment.items.size();
                fragment.items.addAll(items);
                fragment.recyclerView.post(new PagedFeedInsertRunnable(this, oldCount));

            }
        }
        // update loading status
        fragment.loading = false;
    }
}
