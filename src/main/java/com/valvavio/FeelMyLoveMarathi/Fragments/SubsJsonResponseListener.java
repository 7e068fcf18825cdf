/*
 * Parses a "feed" JSON array into QuoteItem objects and merges them into ImageSubsFragment's
 * images list, then clears the fragment's loading flag. The batch is built in the list passed to
 * the constructor. Page 1 puts the batch at the top, other pages append it, and an empty fragment
 * list takes it as its whole content.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class SubsJsonResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final ArrayList images;
    final int page;
    final ImageSubsFragment fragment;

    SubsJsonResponseListener(ImageSubsFragment fragment, ArrayList images, int page) {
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
                    // timeStamp is stored as source, which SearchScrollListener and
                    // FeedScrollListener3 send as their paging cursor.
                    quoteItem.setSource(jResult.getString("timeStamp"));
                    quoteItem.setCategory(jResult.getString("url"));

                    images.add(quoteItem);
                }

            } catch (JSONException e) {
                // Parsing stops at the first bad entry; items read before it are still merged.
                e.printStackTrace();
            }

            // Page 1 prepends: with 10 shown items and 5 new ones, the new rows take positions 0
            // to 4, the old rows move to 5 to 14, and the list jumps to the top.
            if (page==1) {

                fragment.images.addAll(0, images);
                fragment.adapter.notifyItemRangeInserted(0, images.size());
                fragment.recyclerView.scrollToPosition(0);

            } else {
                if (fragment.images!=null && fragment.images.size()>0) {
                    // The old size is where the batch begins; ThirdFeedInsertRunnable gets it and
                    // is posted to run later on the list's message queue.
                    final int currentSize = fragment.images.size();
                    fragment.images.addAll(images);
                    fragment.recyclerView.post(new ThirdFeedInsertRunnable(this, currentSize));
                } else {
                    // An empty list, as on the first load from onResume with page 0, is filled and
                    // fully redrawn.
                    fragment.images.clear();
                    fragment.images.addAll(images);
                    fragment.adapter.notifyDataSetChanged();
                }
            }

        }

        fragment.loading = false;
    }
}
