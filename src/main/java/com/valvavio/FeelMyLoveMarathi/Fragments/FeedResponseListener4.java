/*
 * Parses a Volley JSON response for FeedFragment2 into QuoteItem objects and merges them into the
 * fragment's feedItems. Each object in the "feed" array becomes one item in this request's own
 * items list. Mode 1 or an empty feedItems triggers a full replace; otherwise the page is appended
 * and FeedInsertRunnable posts the range notice. The loading flag is cleared at the end.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedResponseListener4 implements com.android.volley.Response.Listener<JSONObject> {
    final FeedFragment2 fragment;
    final ArrayList items;
    final int mode;

    FeedResponseListener4(FeedFragment2 fragment, ArrayList items, int mode) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response.toString() != null) {
            try {
                // A JSONException from a missing key or a bad entry ends the loop, but the items
                // parsed up to then are still merged.
                JSONArray feed = response.getJSONArray("feed");
                for(int i = 0; i < feed.length(); ++i) {
                    JSONObject entry = feed.getJSONObject(i);
                    QuoteItem item = new QuoteItem();
                    item.setItemId(Integer.valueOf(entry.getString("id")).intValue());
                    item.setTitle(entry.getString("name"));
                    item.setAuthor(entry.getString("status"));
                    item.setImageUrl(entry.getString("image"));
                    item.setText(entry.getString("profilePic"));
                    item.setSource(entry.getString("timeStamp"));
                    item.setCategory(entry.getString("url"));
                    this.items.add(item);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(this.mode == 1 || this.fragment.feedItems.size() <= 0) {
            this.fragment.feedItems.clear();
            this.fragment.feedItems.addAll(this.items);
            this.fragment.adapter.notifyDataSetChanged();
            } else {
                // Example: with 30 items shown and 15 arriving, size 30 is captured before addAll,
                // and the notice covers positions 30 to 44.
                int size = this.fragment.feedItems.size();
                this.fragment.feedItems.addAll(this.items);
                this.fragment.recyclerView.post(new FeedInsertRunnable(this, size));
            }
        }

        this.fragment.loading = false;
    }
}
