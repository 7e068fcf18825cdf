/*
 * Parses a Volley JSON response into QuoteItem objects and merges them into FeedListFragment's
 * feedItems list. Entries from the "feed" array go into the per-request list given at
 * construction. With mode 1 or an empty list they replace feedItems with a full adapter refresh;
 * in any other case they are appended, and a posted FeedRangeNotifier announces just the new
 * range. Both branches clear loading and dismiss the fragment's progress dialog if it is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedResponseListener7 implements com.android.volley.Response.Listener<JSONObject> {
    final FeedListFragment fragment;
    final ArrayList items;
    final int mode;

    FeedResponseListener7(FeedListFragment feedListFragment, ArrayList arrayList, int i) {
        this.fragment = feedListFragment;
        this.items = arrayList;
        this.mode = i;
    }

    @Override
    public void onResponse(JSONObject response) {
        boolean isShowing;
        // Only a response whose string form is non-null is parsed; the else branch does the same
        // loading and dialog cleanup with no merge.
        if (!(response.toString() == null)) {
            try {
                JSONArray feed = response.getJSONArray("feed");
                for (int i = 0; i < feed.length(); i++) {
                    JSONObject entry = feed.getJSONObject(i);
                    QuoteItem quoteItem = new QuoteItem();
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
            // Example: with 30 items shown and 15 new ones at mode 0, the new items go to
            // positions 30 to 44; at mode 1 the list becomes just those 15.
            if (this.mode == 1 || this.fragment.feedItems == null || this.fragment.feedItems.size() <= 0) {
                this.fragment.feedItems.clear();
                this.fragment.feedItems.addAll(this.items);
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                // The size taken before addAll is where FeedRangeNotifier starts the inserted
                // range.
                size = this.fragment.feedItems.size();
                this.fragment.feedItems.addAll(this.items);
                this.fragment.recyclerView.post(new FeedRangeNotifier(this, size));
            }
            // Cleanup comes after the merge, so the dialog stays up until the new items are in the
            // list.
            this.fragment.loading = false;
            if (this.fragment.progressDialog != null) {
                isShowing = this.fragment.progressDialog.isShowing();
                if (isShowing) {
                    this.fragment.progressDialog.dismiss();
                }
            }
        } else {
            this.fragment.loading = false;
            if (this.fragment.progressDialog != null) {
                isShowing = this.fragment.progressDialog.isShowing();
                if (isShowing) {
                    this.fragment.progressDialog.dismiss();
                }
            }
        }
    }
}
