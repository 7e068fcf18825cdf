/*
 * Parses the "feed" array of a Volley JSON response into QuoteItem objects, gathers them in this
 * listener's items batch, and merges them into nameFragment's list. The mode chosen when the
 * listener is built decides the merge. Mode 1 puts the batch in front and scrolls to the top. Any
 * other mode appends to a non-empty list, or replaces an empty one. isLoading is cleared at the
 * end in every case.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

final class NameFeedPagedResponseListener implements Response.Listener<JSONObject> {
    final nameFragment owner;
    final ArrayList items;
    final int mode;

    NameFeedPagedResponseListener(nameFragment owner, ArrayList items, int mode) {
        this.owner = owner;
        this.items = items;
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

                    // The id string goes through Integer.valueOf. Only JSONException is caught, so
                    // any items added before a JSON failure are still merged below.
                    item1.setItemId(Integer.valueOf(feedObj.getString("id")));
                    item1.setTitle(feedObj.getString("name"));
                    item1.setAuthor(feedObj.getString("status"));
                    item1.setImageUrl(feedObj.getString("image"));
                    item1.setText(feedObj.getString("profilePic"));
                    item1.setSource(feedObj.getString("timeStamp"));
                    item1.setCategory(feedObj.getString("url"));

                    items.add(item1);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example for mode 1: 5 new items in front of 30 give 35, and positions 0 to 4 are
            // reported as inserted.
            if (mode == 1) {
                owner.items.addAll(0, items);
                owner.adapter.notifyItemRangeInserted(0, items.size());
                owner.recyclerView.scrollToPosition(0);
            } else if (owner.items != null && owner.items.size() > 0) {
                // Appending 20 to 10 existing items makes the start 10. The posted runnable later
                // reports items.size() as the count.
                final int minimumInsertedIndex = owner.items.size();
                owner.items.addAll(items);

                owner.recyclerView.post(new NameFeedRangeInsertedRunnable(this,minimumInsertedIndex));
            } else {
                owner.items.clear();
                owner.items.addAll(items);
                owner.adapter.notifyDataSetChanged();

            }
        }
        // Reached whatever the branch above, so the flag is cleared even when nothing was merged.
        owner.isLoading = false;
    }
}
