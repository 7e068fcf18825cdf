/*
 * Parses a Volley JSON response for ImageListFragment: each entry of the "feed" array becomes a
 * QuoteItem in this listener's own page list, which is then merged into the fragment's items. A
 * reset (mode 1) or an empty fragment list replaces the contents and refreshes the whole adapter;
 * otherwise the page is appended and a posted DpNotifyInsertedRunnable reports only the new range.
 * The loading flag is cleared on every path that returns normally.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class DpResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ArrayList items;
    final int reset;
    final ImageListFragment fragment;

    DpResponseListener(ImageListFragment parent, ArrayList list, int mode) {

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
                // A malformed entry ends parsing, but the entries parsed before it stay in the
                // page and are still merged below.
                e.printStackTrace();

            }

            if(reset == 1|| fragment.items.size() <=0){
                fragment.items.clear();
                fragment.items.addAll(items);
                fragment.adapter.notifyDataSetChanged();

            }else {
                // Read before addAll: with 50 items shown and a page of 20 this is 50, so the
                // runnable reports 20 inserts starting at position 50.
                int startPosition = fragment.items.size();
                fragment.items.addAll(items);
                final int insertAt = startPosition;
                fragment.recyclerView.post(new DpNotifyInsertedRunnable(
                        this, insertAt));
            }

        }
        fragment.loading = false;
    }

}
