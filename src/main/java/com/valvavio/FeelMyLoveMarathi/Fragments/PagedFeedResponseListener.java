/*
 * Parses a Volley JSON response into QuoteItem objects and puts them into ImageFeedFragment's
 * items list. Each "feed" array object is turned into one item in this listener's items batch.
 * When the mode is not 1 and the fragment already has items, the batch is appended and a
 * FeedRangeInsertedRunnable is posted with the old size as its start. Mode 1, or an empty list,
 * replaces the whole list instead. Both outer branches end by clearing isLoading and dismissing a
 * showing loading dialog.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

final class PagedFeedResponseListener implements Response.Listener<JSONObject> {
    final ImageFeedFragment owner;
    final ArrayList items;
    final int mode;

    PagedFeedResponseListener(ImageFeedFragment owner, ArrayList items, int mode) {
        this.owner = owner;
        this.items = items;
        this.mode=mode;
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

                   
                    // Integer.valueOf parses the id string. Only JSONException is caught, and
                    // items added before it is thrown are kept.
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
            // Example: mode 0 with 10 items and 20 new gives start 10 and 30 items. Mode 1 with 30
            // items and 20 new leaves just the 20 new ones.
            if (mode != 1 && owner.items.size() > 0) {
                final int minimumInsertedIndex = owner.items.size();
                owner.items.addAll(items);

                owner.recyclerView.post(new FeedRangeInsertedRunnable(this,minimumInsertedIndex));
            } else {
                // The replace path runs on a refresh or when nothing was loaded before, and it
                // rebinds every row.
                owner.items.clear();
                owner.items.addAll(items);
                owner.adapter.notifyDataSetChanged();
            }
            owner.isLoading = false;
            if(owner.loadingDialog!=null && owner.loadingDialog.isShowing()){
             owner.loadingDialog.dismiss();
            }
        } else {
            owner.isLoading = false;
            if(owner.loadingDialog!=null && owner.loadingDialog.isShowing()){
                owner.loadingDialog.dismiss();
            }
        }
    }
}
