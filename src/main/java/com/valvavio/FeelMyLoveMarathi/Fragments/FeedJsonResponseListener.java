/*
 * Turns a JSON response into QuoteItem objects and merges them into FeedFragment3's feedItems
 * list. Each entry of the "feed" array becomes one item in the batch list given to the
 * constructor. The batch then either replaces the fragment's list or is appended after it, and the
 * fragment's loading flag is cleared at the end in every case.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedJsonResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    /**
     * Batch for this one request; NotifyRangeRunnable reads its size as the number of inserted
     * rows.
     */
    final ArrayList images;
    final int page;
    final FeedFragment3 fragment;

    FeedJsonResponseListener(FeedFragment3 fragment, ArrayList images, int page) {
        super();

        this.fragment = fragment;
        this.images = images;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject result) {

        if(result.toString() != null) {

            JSONArray jsonArray;

            try {
                jsonArray = result.getJSONArray("feed");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jResult = jsonArray.getJSONObject(i);

                    QuoteItem quoteItem = new QuoteItem();

                    quoteItem.setItemId(Integer.valueOf(jResult.getString("id")));
                    quoteItem.setTitle(jResult.getString("name"));
                    quoteItem.setAuthor(jResult.getString("status"));
                    quoteItem.setImageUrl(jResult.getString("image"));
                    quoteItem.setText(jResult.getString("profilePic"));
                    // timeStamp is stored as source, which FeedScrollListener3 sends as the cursor
                    // for the next page.
                    quoteItem.setSource(jResult.getString("timeStamp"));
                    quoteItem.setCategory(jResult.getString("url"));

                    images.add(quoteItem);
                }

            } catch (JSONException e) {
                // A bad entry stops the loop, but items parsed before it stay in the batch and are
                // still merged below.
                e.printStackTrace();
            }

            // Page 1 or an empty list replaces the content and redraws everything. Other pages
            // append, with the old size as the first inserted row: 50 items plus a batch of 20
            // reports rows 50 to 69 as inserted.
            if (page==1 || fragment.feedItems.size()<=0) {

                fragment.feedItems.clear();
                fragment.feedItems.addAll(images);
                fragment.adapter.notifyDataSetChanged();

            } else {
                final int currentSize = fragment.feedItems.size();
                fragment.feedItems.addAll(images);
                fragment.recyclerView.post(new NotifyRangeRunnable(this,currentSize));
            }
        }

        // Runs even after a parse failure, so FeedScrollListener3 does not keep returning early.
        fragment.loading = false;
    }
}
