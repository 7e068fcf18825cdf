/*
 * Turns the "feed" array of a Volley JSON response into QuoteItem objects and merges them into an
 * AllImagesFragment's images list. Item fields come from id, name, status, image, profilePic,
 * timeStamp and url. pageMode 1 replaces the whole list. Any other value appends and announces
 * only the new range through a posted NotifyRangeRunnable2, except when the list is empty, where
 * it is refilled with a full change notice.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedPageResponseListener2 implements Response.Listener<JSONObject> {
  final AllImagesFragment fragment;
  final ArrayList items;
  final int pageMode;

  FeedPageResponseListener2(AllImagesFragment fragment, ArrayList items, int pageMode) {
    this.fragment = fragment;
    this.items = items;
    this.pageMode = pageMode;
  }

  @Override
  public void onResponse(JSONObject response) {

    if (response.toString() != null) {

      try {
      // If an entry fails to parse, the items read before it are kept and still merged below.
      JSONArray contacts = response.getJSONArray("feed");

      for (int i = 0; i < contacts.length(); i++) {
        JSONObject c = contacts.getJSONObject(i);
        QuoteItem item = new QuoteItem();
        item.setItemId(Integer.valueOf(c.getString("id")));
        item.setTitle(c.getString("name"));
        item.setAuthor(c.getString("status"));
        item.setImageUrl(c.getString("image"));
        item.setText(c.getString("profilePic"));
        item.setSource(c.getString("timeStamp"));
        item.setCategory(c.getString("url"));
        items.add(item);
      }
    } catch (
    JSONException e)

    {
      e.printStackTrace();
    }

    if (pageMode == 1){
        fragment.images.clear();
        fragment.images.addAll(items);
        fragment.adapter.notifyDataSetChanged();
      } else {
        if (fragment.images.size() > 0) {
          // Example: 50 images and 20 new items give index 50, so positions 50 to 69 are
          // announced.
          int index = fragment.images.size();
          fragment.images.addAll(items);
          fragment.recyclerView.post(new NotifyRangeRunnable2(this, index));
        } else {
          fragment.images.clear();
          fragment.images.addAll(items);
          fragment.adapter.notifyDataSetChanged();
        }
      }
    }
    // Cleared even after a parse error, so AllImagesScrollListener may request again.
    fragment.loading = false;
  }
}
