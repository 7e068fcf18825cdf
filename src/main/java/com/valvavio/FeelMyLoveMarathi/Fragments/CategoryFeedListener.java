/*
 * Volley success callback that turns the response's "feed" array into QuoteItem objects and
 * applies them to an ImageListFragment. Parsed items go first into the list given to the
 * constructor. They replace the fragment's items when refresh is 1 or its list is empty. Otherwise
 * they are appended, and a PagedDpNotifyInsertedRunnable is posted to the recycler view with the
 * old size. The fragment's loading flag is cleared at the end either way.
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
class CategoryFeedListener implements com.android.volley.Response.Listener<JSONObject> {
    final ArrayList items;
    /**
     * 1 means replace the shown list; any other value appends, unless the fragment's list is still
     * empty.
     */
    final int refresh;
    final ImageListFragment fragment;

    CategoryFeedListener(ImageListFragment fragment, ArrayList items, int refresh){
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

                    // Each key must be present and id must be numeric text. A missing key throws
                    // JSONException, which ends the loop but keeps the items already added, and
                    // those items are still applied below.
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
            if(refresh == 1 || fragment.items.size() <= 0){
                fragment.items.clear();
                fragment.items.addAll(items);

                fragment.adapter.notifyDataSetChanged();

            } else {
                // The old size is where the new rows start: with 20 shown and 10 loaded, this is
                // 20 and the list then holds 30.
                final int oldCount = fragment.items.size();
                fragment.items.addAll(items);
                fragment.recyclerView.post(new PagedDpNotifyInsertedRunnable(this, oldCount));

            }
        }
        // update loading status
        fragment.loading = false;
    }
}
