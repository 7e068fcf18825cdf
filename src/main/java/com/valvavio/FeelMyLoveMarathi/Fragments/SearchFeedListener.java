/*
 * Turns the "feed" array of a search response into QuoteItem objects and merges them into
 * SearchingFragment's list by prepending, appending or replacing. It then clears loading and
 * dismisses the progress dialog.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class SearchFeedListener implements com.android.volley.Response.Listener<JSONObject> {

    final SearchingFragment fragment;
    final ArrayList items;
    final int page;

    SearchFeedListener(SearchingFragment fragment, ArrayList items, int page) {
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
                // A JSONException ends parsing at the bad entry; what was parsed before it is
                // still merged.
                e.printStackTrace();
            }

            // Page 1 prepends: with 30 items and 10 new ones, the new items take positions 0–9,
            // the old ones move to 10–39, and the view jumps to the top.
            if (page == 1) {
                fragment.feedItems.addAll(0, items);
                fragment.adapter.notifyItemRangeInserted(0, items.size());
                fragment.recyclerView.scrollToPosition(0);
            } else {
                if (fragment.feedItems != null && fragment.feedItems.size() > 0) {
                    // The old size is taken before addAll, so InsertRunnable reports the new range
                    // from the first appended position, posted to run after the current
                    // RecyclerView pass.
                    final int i = fragment.feedItems.size();
                    fragment.feedItems.addAll(items);
                    fragment.recyclerView.post(new InsertRunnable(this, i));

                } else {
                    // An empty list is simply filled with this response and redrawn in full.
                    fragment.feedItems.clear();
                    fragment.feedItems.addAll(items);
                    fragment.adapter.notifyDataSetChanged();
                }
            }

            fragment.loading = false;

            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        } else {
            fragment.loading = false;

            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
    }
}
