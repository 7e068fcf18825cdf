package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same parsing as FeedResponseListener3, but the loading flag is also cleared when the response
 * string is null and no progress dialog is dismissed.
 */
class FeedAppendResponseListener implements b.a.a.s.b<JSONObject> {
    final ImagesCategoryFragment fragment;
    final ArrayList items;
    final int pageMode;

    FeedAppendResponseListener( final ImagesCategoryFragment fragment, final ArrayList items, final int pageMode) {
        this.fragment = fragment;
        this.items = items;
        this.pageMode = pageMode;
    }

    @Override
    public void a(JSONObject response) {
        if(response.toString()!=null) {
            try {
                final JSONArray interestTags = response.getJSONArray("feed");
                for (int i = 0; i < interestTags.length(); i++) {
                    JSONObject tag = interestTags.getJSONObject(i);
                    QuoteItem currentObj = new QuoteItem();
                    // A non-numeric id throws NumberFormatException, which escapes the
                    // JSONException handler.
                    currentObj.setId(Integer.valueOf(tag.getString("id")));
                    currentObj.setName(tag.getString("name"));
                    currentObj.setStatus(tag.getString("status"));
                    currentObj.setImage(tag.getString("image"));
                    currentObj.setProfilePic(tag.getString("profilePic"));
                    currentObj.setTimeStamp(tag.getString("timeStamp"));
                    currentObj.setUrl(tag.getString("url"));

                    items.add(currentObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A refresh or an empty list replaces the content; otherwise the page is appended
            if (pageMode == 1 || fragment.images.size() <= 0) {
                fragment.images.clear();
                fragment.images.addAll(items);

                fragment.adapter.c();
            }
            else {
                int currentSize = fragment.images.size();
                fragment.images.addAll(items);

                // The notice is deferred to the next frame; currentSize is taken before the add so
                // it marks the old end.
                fragment.recyclerView.post(new FeedAppendRunnable(this, currentSize));
            }
        }
        fragment.loading = false;
    }
}
