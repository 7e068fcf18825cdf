/*
 * Parses the "feed" array of a Volley JSON response into QuoteItem objects, one per entry, and
 * merges the batch into a CategoryImagesFragment's images list before clearing its loading flag.
 * With pageMode 1 the list is replaced. Otherwise a non-empty list gets the batch appended, and
 * NotifyInsertedRunnable, posted to the recycler view, announces just the added range; an empty
 * list is refilled with a full change notice.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class FeedResponseListener6 implements Response.Listener<JSONObject> {
  final CategoryImagesFragment fragment;
  final ArrayList items;
  final int pageMode;

  FeedResponseListener6(CategoryImagesFragment fragment, ArrayList items, int pageMode) {
    this.fragment = fragment;
    this.items = items;
    this.pageMode = pageMode;
  }

  @Override
  public void onResponse(JSONObject response) {

    if (response.toString() != null) {
      // Parsing json
      try {
        JSONArray contacts = response.getJSONArray("feed");

        for (int i = 0; i < contacts.length(); i++) {
          JSONObject c = contacts.getJSONObject(i);
          QuoteItem item = new QuoteItem();
          // A non-numeric "id" makes Integer.valueOf throw NumberFormatException, which the
          // JSONException catch below does not handle.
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

      if (pageMode == 1) {
        fragment.images.clear();
        fragment.images.addAll(items);
        fragment.adapter.notifyDataSetChanged();
      } else {
        if (fragment.images.size() > 0) {
          // index is the size before appending, so the posted notice starts right after the old
          // last item.
          int index = fragment.images.size();
          fragment.images.addAll(items);
          fragment.recyclerView.post(new NotifyInsertedRunnable(this, index));
        } else {
          fragment.images.clear();
          fragment.images.addAll(items);
          fragment.adapter.notifyDataSetChanged();
        }
      }
    }
    fragment.loading = false;
  }
}
