/*
 * Parses a Volley JSON response for CategoryImagesFragment's trending and category loads into
 * QuoteItem objects and merges them into the fragment's images list. Entries from the "feed" array
 * are collected in the per-request list given at construction. Those items then either replace the
 * images list with a full adapter refresh, or are appended with a posted ListRangeNotifier that
 * announces only the new range. The mode set at construction picks between the two, and loading is
 * cleared at the end in every case.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryFeedListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final CategoryImagesFragment fragment;
    final ArrayList items;
    final int mode;

    CategoryFeedListener2(CategoryImagesFragment categoryImagesFragment, ArrayList arrayList, int i) {
        this.fragment = categoryImagesFragment;
        this.items = arrayList;
        this.mode = i;
    }

    @Override
    public void onResponse(JSONObject response) {
        QuoteItem quoteItem;
        // Parsing and merging run only when the response's string form is non-null; loading is
        // cleared below either way.
        if (!(response.toString() == null)) {
            try {
                JSONArray feed = response.getJSONArray("feed");
                for (int i = 0; i < feed.length(); i++) {
                    JSONObject entry = feed.getJSONObject(i);
                    quoteItem = new QuoteItem();
                    // The id arrives as a string and is parsed to an int.
                    quoteItem.setItemId(Integer.valueOf(entry.getString("id")).intValue());
                    quoteItem.setTitle(entry.getString("name"));
                    quoteItem.setAuthor(entry.getString("status"));
                    quoteItem.setImageUrl(entry.getString("image"));
                    quoteItem.setText(entry.getString("profilePic"));
                    quoteItem.setSource(entry.getString("timeStamp"));
                    quoteItem.setCategory(entry.getString("url"));
                    this.items.add(quoteItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int size;
            // Mode 1 (a swipe refresh) or an empty list replaces everything; otherwise, e.g. with
            // 50 shown and 20 new at mode 0, the new items land at positions 50 to 69.
            if (this.mode == 1 || this.fragment.images.size() <= 0) {
                this.fragment.images.clear();
                this.fragment.images.addAll(this.items);
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                size = this.fragment.images.size();
                this.fragment.images.addAll(this.items);
                // The old size is captured before addAll so ListRangeNotifier starts the inserted
                // range there; the notice runs later on the recycler view's queue.
                this.fragment.recyclerView.post(new ListRangeNotifier(this, size));
            }
        }
        this.fragment.loading = false;
    }
}
