/*
 * Parses one page of the category feed into QuoteItem objects, merges them into
 * CategoryFeedFragment.feedItems with a full or ranged adapter notice, and then closes the
 * fragment's progress dialog if one is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of the feed; mode 1 or an empty list replaces the items, other modes append
 * them after the old end. Loading is cleared either way.
 */
class FeedResponseListener5 implements com.android.volley.Response.Listener<JSONObject> {
    final CategoryFeedFragment fragment;
    final ArrayList<QuoteItem> items;
    final int mode;

    FeedResponseListener5(CategoryFeedFragment fragment, ArrayList<QuoteItem> items, int mode) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray feed = response.getJSONArray("feed");
            for (int i = 0; i < feed.length(); i++) {
                JSONObject entry = feed.getJSONObject(i);
                QuoteItem quoteItem = new QuoteItem();
                // The id arrives as a string. A non-numeric value throws NumberFormatException,
                // which the JSONException catch does not handle. The JSON keys do not match the
                // setters: status goes to author, timeStamp to source and url to category.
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
        if (this.mode == 1 || this.fragment.feedItems.size() <= 0) {
            this.fragment.feedItems.clear();
            this.fragment.feedItems.addAll(this.items);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            // Taken before addAll, so it marks where the new rows begin: 30 old rows plus 12 new
            // announce the range 30 to 41.
            int size = this.fragment.feedItems.size();
            this.fragment.feedItems.addAll(this.items);
            this.fragment.adapter.notifyItemRangeInserted(size, this.items.size());
        }
        this.fragment.loading = false;
        // The null check allows a fragment that never created a dialog; isShowing avoids
        // dismissing one already closed.
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
    }
}
