/*
 * Volley success callback for a page of ImagesCategoryFragment's feed. It parses the response's
 * "feed" array into QuoteItem objects in the list it was given. It then either replaces the
 * fragment's images and redraws the whole adapter, or appends them and posts a FeedAppendRunnable
 * to the recycler view to announce only the inserted range. It always ends by clearing the loading
 * flag.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedAppendResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ImagesCategoryFragment fragment;
    /**
     * Filled by onResponse; its size after parsing is the insert count FeedAppendRunnable reports.
     */
    final ArrayList items;
    final int pageMode;

    FeedAppendResponseListener( final ImagesCategoryFragment fragment, final ArrayList items, final int pageMode) {
        this.fragment = fragment;
        this.items = items;
        this.pageMode = pageMode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response.toString()!=null) {
            try {
                final JSONArray interestTags = response.getJSONArray("feed");
                for (int i = 0; i < interestTags.length(); i++) {
                    JSONObject tag = interestTags.getJSONObject(i);
                    QuoteItem currentObj = new QuoteItem();
                    currentObj.setItemId(Integer.valueOf(tag.getString("id")));
                    currentObj.setTitle(tag.getString("name"));
                    currentObj.setAuthor(tag.getString("status"));
                    currentObj.setImageUrl(tag.getString("image"));
                    currentObj.setText(tag.getString("profilePic"));
                    currentObj.setSource(tag.getString("timeStamp"));
                    currentObj.setCategory(tag.getString("url"));

                    items.add(currentObj);
                }
            } catch (JSONException e) {
                // A parse failure ends the loop but keeps the items already added, and they are
                // still merged below.
                e.printStackTrace();
            }

            // A refresh or an empty list replaces the content; otherwise the page is appended
            if (pageMode == 1 || fragment.images.size() <= 0) {
                fragment.images.clear();
                fragment.images.addAll(items);

                fragment.adapter.notifyDataSetChanged();
            }
            else {
                // Taken before addAll, so it is the index of the first new item: 30 old items and
                // 12 parsed give a range starting at 30 with count 12.
                int currentSize = fragment.images.size();
                fragment.images.addAll(items);

                fragment.recyclerView.post(new FeedAppendRunnable(this, currentSize));
            }
        }
        fragment.loading = false;
    }
}
