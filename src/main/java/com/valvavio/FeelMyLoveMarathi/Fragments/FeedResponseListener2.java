/*
 * Parses a Volley JSON response for FeedFragment: each "feed" array entry becomes a QuoteItem in
 * this listener's own page list, which is then merged into the fragment's feedItems. A reset (mode
 * 1) or an empty list replaces the contents and refreshes the whole adapter; otherwise the page is
 * appended and a posted FeedNotifyInsertedRunnable reports only the new range. Every path that
 * returns normally clears the loading flag and dismisses a showing progress dialog.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final ArrayList items;
    final int reset;
    final FeedFragment fragment;

    FeedResponseListener2(FeedFragment parent, ArrayList list, int mode) {

        fragment = parent;
        items = list;
        reset = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.toString() != null) {
            try {
                JSONArray arr = response.getJSONArray("feed");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json_ = arr.getJSONObject(i);
                    QuoteItem item = new QuoteItem();
                    item.setItemId(Integer.valueOf(json_.getString("id")));
                    item.setTitle(json_.getString("name"));
                    item.setAuthor(json_.getString("status"));
                    item.setImageUrl(json_.getString("image"));
                    item.setText(json_.getString("profilePic"));
                    item.setSource(json_.getString("timeStamp"));
                    item.setCategory(json_.getString("url"));
                    items.add(item);
                }

            } catch (JSONException e) {
                // A malformed entry ends parsing; the entries parsed before it stay in the page
                // and are still merged below.
                e.printStackTrace();

            }

            if(reset == 1|| fragment.feedItems == null || fragment.feedItems.size() <=0){
                fragment.feedItems.clear();
                fragment.feedItems.addAll(items);
                fragment.adapter.notifyDataSetChanged();

            }else {
                // Read before addAll: with 30 items and a page of 10 this is 30, so the runnable
                // reports 10 inserts starting at position 30.
                int startPosition = fragment.feedItems.size();
                fragment.feedItems.addAll(items);
                final int insertAt = startPosition;
                // Posted to the RecyclerView, so the insert notice runs on a later main-thread
                // pass after this callback has returned.
                fragment.recyclerView.post(new FeedNotifyInsertedRunnable(
                        this, insertAt));
            }
            fragment.loading = false;
            if (fragment.progressDialog != null &&
                    fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }

        }else {
            fragment.loading = false;
            if (fragment.progressDialog != null &&
                    fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }

    }

}
