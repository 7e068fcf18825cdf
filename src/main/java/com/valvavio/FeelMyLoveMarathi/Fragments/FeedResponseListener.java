/*
 * Turns a Volley JSON response into QuoteItem objects and merges them into ImageFeedFragment's
 * items list. Each object in the "feed" array becomes one item, gathered first into this
 * listener's feedItems batch. If the fragment already holds items, the batch is appended and an
 * insertion notice is posted to the recycler view. Otherwise the list is replaced and the adapter
 * is told the whole data set changed. Both outer branches end by clearing isLoading and dismissing
 * a showing loading dialog.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

final class FeedResponseListener implements Response.Listener<JSONObject> {
    final ImageFeedFragment owner;
    final ArrayList feedItems;

    FeedResponseListener(ImageFeedFragment owner, ArrayList feedItems) {
        this.owner = owner;
        this.feedItems = feedItems;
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

                    // The id arrives as a string and is converted with Integer.valueOf. Only
                    // JSONException is caught below, so items parsed before a JSON failure stay in
                    // feedItems and are still merged.
                    item1.setItemId(Integer.valueOf(feedObj.getString("id")));
                    item1.setTitle(feedObj.getString("name"));
                    item1.setAuthor(feedObj.getString("status"));
                    item1.setImageUrl(feedObj.getString("image"));
                    item1.setText(feedObj.getString("profilePic"));
                    item1.setSource(feedObj.getString("timeStamp"));
                    item1.setCategory(feedObj.getString("url"));


                    feedItems.add(item1);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (owner.items != null && owner.items.size() > 0) {
                // The old size is where the batch starts. For example, 10 existing items and 20
                // parsed give a start of 10 and a list of 30.
                final int minimumInsertedIndex = owner.items.size();
                owner.items.addAll(feedItems);

                // The insertion notice goes onto the recycler view's message queue instead of
                // being sent here.
                owner.recyclerView.post(new NotifyReaderInsertedRunnable(this,minimumInsertedIndex));
            } else {
                // On an empty list the batch becomes the whole content, and notifyDataSetChanged
                // rebinds everything.
                owner.items.clear();
                owner.items.addAll(feedItems);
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
