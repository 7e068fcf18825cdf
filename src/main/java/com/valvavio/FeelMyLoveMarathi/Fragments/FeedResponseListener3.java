/*
 * Volley success callback that turns a page of ImagesCategoryFragment's feed into QuoteItem
 * objects and merges them into the fragment's images list. Parsed items go into the list passed at
 * construction. A refresh or an empty images list then replaces the content with a full adapter
 * redraw. Otherwise the items are appended and a FeedLoadRunnable is posted to the recycler view
 * to announce only the new range. Both branches end by clearing the loading flag and dismissing
 * the progress dialog when it is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedResponseListener3 implements com.android.volley.Response.Listener<JSONObject> {
    final ImagesCategoryFragment fragment;
    final ArrayList items;
    final int pageMode;

    FeedResponseListener3( final ImagesCategoryFragment fragment, final ArrayList items, final int pageMode) {
        this.fragment = fragment;
        this.items = items;
        this.pageMode = pageMode;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response.toString()!=null) {
            try {
                final JSONArray interestTags = response.getJSONArray("feed");
                for (int i = 0; i < interestTags.length(); i++) {
                    JSONObject tag = interestTags.getJSONObject(i);
                    QuoteItem currentObj = new QuoteItem();
                    // Every field is read with getString, so a missing key throws JSONException,
                    // and the remaining entries of the array are skipped.
                    currentObj.setItemId(Integer.valueOf(tag.getString("id")));
                    currentObj.setTitle(tag.getString("name"));
                    currentObj.setAuthor(tag.getString("status"));
                    currentObj.setImageUrl(tag.getString("image"));
                    currentObj.setText(tag.getString("profilePic"));
                    currentObj.setSource(tag.getString("timeStamp"));
                    currentObj.setCategory(tag.getString("url"));
                    items.add(currentObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A refresh or an empty list replaces the content; otherwise the page is appended
            if (pageMode == 1 || fragment.images.size() <= 0) {
                fragment.images.clear();
                fragment.images.addAll(items);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Read before addAll, so it is the first index of the new items, which
                // FeedLoadRunnable uses as the insert start.
                int currentSize = fragment.images.size();
                fragment.images.addAll(items);

                fragment.recyclerView.post(new FeedLoadRunnable(this, currentSize));
            }
            fragment.loading=false;
            if(fragment.progressDialog!=null && fragment.progressDialog.isShowing()) fragment.progressDialog.dismiss();
        }
        else{
            fragment.loading=false;
            if(fragment.progressDialog!=null && fragment.progressDialog.isShowing()) fragment.progressDialog.dismiss();
        }
    }
}
