/*
 * Parses the "feed" array of a Volley JSON response into QuoteItem objects and merges them into a
 * CategoryFeedFragment's feedItems. pageMode 1 puts the batch in front of the existing items and
 * scrolls to the top. Any other value appends it and posts RangeInsertedRunnable with the old
 * size, or refills an empty list. Either way it ends by clearing loading and dismissing the
 * progress dialog that loadImageFeed showed.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageFeedResponseListener2 implements Response.Listener<JSONObject> {
  final CategoryFeedFragment fragment;
  final ArrayList items;
  final int pageMode;

  ImageFeedResponseListener2(CategoryFeedFragment fragment, ArrayList items, int pageMode) {
    this.fragment = fragment;
    this.items = items;
    this.pageMode = pageMode;
  }

  @Override
  public void onResponse(JSONObject response) {

    if (response.toString() != null) {
      try {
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
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if(pageMode == 1){
        // Example: with 30 existing items and 5 new ones, the new ones take positions 0 to 4 and
        // the old ones move to 5 to 34, so one range insert at 0 of size 5 covers it.
        fragment.feedItems.addAll(0, items);
        fragment.adapter.notifyItemRangeInserted(0, items.size());
        fragment.recyclerView.scrollToPosition(0);
      } else {
        if (fragment.feedItems.size() > 0) {
          int index = fragment.feedItems.size();
          fragment.feedItems.addAll(items);
          fragment.recyclerView.post(new RangeInsertedRunnable(this,index));
        } else {
          fragment.feedItems.clear();
          fragment.feedItems.addAll(items);
          fragment.adapter.notifyDataSetChanged();
        }
      }

      fragment.loading = false;
      if (fragment.progressDialog != null) {
        if (fragment.progressDialog.isShowing()) {
          fragment.progressDialog.dismiss();
        }
      }
    } else {

      // The dialog is dismissed on this branch too, or it would stay up.
      fragment.loading = false;

      if (fragment.progressDialog != null) {
        if (fragment.progressDialog.isShowing()) {

          fragment.progressDialog.dismiss();
        }
      }
    }
  }
}
