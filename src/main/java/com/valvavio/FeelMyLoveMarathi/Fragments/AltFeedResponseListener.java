/*
 * Parses a Volley JSON response into QuoteItem objects and merges them into the
 * ImagesCategoryFragment's images list. Each object in the "feed" array becomes one item in this
 * request's own items list. The new items replace the images list when mode is 1 or the list is
 * empty; otherwise they are appended, and the range notice is posted to the recycler view. The
 * loading flag is cleared at the end of every onResponse call.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class AltFeedResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ImagesCategoryFragment fragment;
    final ArrayList items;
    final int mode;

    AltFeedResponseListener(ImagesCategoryFragment fragment, ArrayList items, int mode) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response.toString() != null) {
            try {
                // A missing "feed" key or a malformed entry throws JSONException and ends the
                // loop, but the entries parsed before it stay in items and are still merged below.
                JSONArray feed = response.getJSONArray("feed");
                for(int i = 0; i < feed.length(); ++i) {
                    JSONObject entry = feed.getJSONObject(i);
                    QuoteItem item = new QuoteItem();
                    // The id arrives as a JSON string and is parsed to an int here.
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

            // Full replace path: with mode 1, or when nothing is shown yet, the old images are
            // cleared and the whole adapter is redrawn.
            if(this.mode == 1 || this.fragment.images.size() <= 0) {
                this.fragment.images.clear();
                this.fragment.images.addAll(this.items);
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                // The old size becomes the insert start: with 50 items shown and 20 new ones, the
                // posted notice starts at 50 and covers positions 50 to 69.
                int size = this.fragment.images.size();
                this.fragment.images.addAll(this.items);
                this.fragment.recyclerView.post(new AltFeedInsertRunnable(this, size));
            }
        }

        this.fragment.loading = false;
    }
}
