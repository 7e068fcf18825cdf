/*
 * Builds QuoteItem objects from the "feed" array of a Volley JSON response and merges them into
 * nameFragment's items list, then clears isLoading. The batch is collected in feedItems, and the
 * int mode from the constructor picks how it is merged. Mode 1 inserts at the front, reports the
 * range from 0, and scrolls to the top. Other modes append when the list already has items, with a
 * deferred FeedInsertedRunnable that reads feedItems.size() as the count. Otherwise they replace
 * the list outright.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

final class NameFeedResponseListener implements Response.Listener<JSONObject> {
    final nameFragment owner;
    final ArrayList feedItems;
    final int mode;

    NameFeedResponseListener(nameFragment owner, ArrayList feedItems, int mode) {
        this.owner = owner;
        this.feedItems = feedItems;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.toString() != null) {
            QuoteItem item1;

            try {
                JSONArray feedArray = response.getJSONArray("feed");
                for (int i = 0; i < feedArray.length(); i++) {
                    JSONObject feedObj = feedArray.getJSONObject(i);
                    item1 = new QuoteItem();

                    // Only JSONException is caught below. Items parsed before such a failure
                    // remain in feedItems and are still merged.
                    item1.setItemId(Integer.valueOf(feedObj.getString("id")));
                    item1.setTitle(feedObj.getString("name"));
                    item1.setAuthor(feedObj.getString("status"));
                    item1.setImageUrl(feedObj.getString("image"));
                    item1.setText(feedObj.getString("profilePic"));
                    item1.setSource(feedObj.getString("timeStamp"));
                    item1.setCategory(feedObj.getString("url"));

                    feedItems.add(item1);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mode == 1) {
                owner.items.addAll(0, feedItems);
                owner.adapter.notifyItemRangeInserted(0, feedItems.size());
                owner.recyclerView.scrollToPosition(0);
            } else if (owner.items != null && owner.items.size() > 0) {
                // With 10 existing and 20 new items the start passed on is 10. feedItems must keep
                // its 20 entries until the posted runnable runs.
                final int minimumInsertedIndex = owner.items.size();
                owner.items.addAll(feedItems);

                owner.recyclerView.post(new FeedInsertedRunnable(this,minimumInsertedIndex));
            } else {
                // Reached when the list is empty in a mode other than 1. The batch becomes the
                // full content.
                owner.items.clear();
                owner.items.addAll(feedItems);
                owner.adapter.notifyDataSetChanged();

            }
        }
        owner.isLoading = false;
    }
}
