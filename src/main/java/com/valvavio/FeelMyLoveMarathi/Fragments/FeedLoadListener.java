/*
 * Parses the "feed" array of a JSON response into QuoteItem objects, merges them into
 * ImageFeedFragment2's list and then clears the fragment's loading flag.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedLoadListener implements com.android.volley.Response.Listener<JSONObject> {

    final ImageFeedFragment2 fragment;
    final ArrayList items;
    final int page;

    FeedLoadListener(ImageFeedFragment2 fragment, ArrayList items, int page) {
        this.fragment = fragment;
        this.items = items;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.toString() != null) {
            try {
                JSONArray imageArray = response.getJSONArray("feed");

                for (int i = 0; i < imageArray.length(); i++) {
                    JSONObject imageObj = imageArray.getJSONObject(i);
                    QuoteItem imageObject = new QuoteItem();
                    imageObject.setItemId(Integer.valueOf(imageObj.getString("id")).intValue());
                    imageObject.setTitle(imageObj.getString("name"));
                    imageObject.setAuthor(imageObj.getString("status"));
                    imageObject.setImageUrl(imageObj.getString("image"));
                    imageObject.setText(imageObj.getString("profilePic"));
                    imageObject.setSource(imageObj.getString("timeStamp"));
                    imageObject.setCategory(imageObj.getString("url"));
                    items.add(imageObject);
                }

            } catch (JSONException e) {
                // A JSONException stops parsing at the failing entry; items parsed before it are
                // still merged below.
                e.printStackTrace();
            }

            // Appends unless this is a refresh (page 1) or the list is empty; e.g. 50 items plus
            // 20 new gives i = 50 and a list of 70, and the range notification starting at 50 is
            // posted to the RecyclerView's queue.
            if (page != 1 && fragment.feedItems != null && fragment.feedItems.size() > 0) {
                final int i = fragment.feedItems.size();
                fragment.feedItems.addAll(items);
                fragment.recyclerView.post(new NotifyRangeSubsRunnable(this, i));
            } else {
                // A refresh or an empty list has its contents replaced by this response, and every
                // card is redrawn.
                fragment.feedItems.clear();
                fragment.feedItems.addAll(items);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        // Runs after every response, even one that failed to parse, so the next load is not
        // blocked.
        fragment.loading = false;
    }
}
