/*
 * Volley success callback for FeedFragment.loadFeed. It parses the response's "feed" array into
 * QuoteItem objects, puts them into feedItems, and tells the adapter. On a refresh or an empty
 * list it replaces feedItems. Otherwise it appends and posts a PagedNotifyInsertedRunnable with
 * the old size. Afterwards it clears loading and dismisses the fragment's progress dialog if it is
 * showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed loading listener
 */
class TrendingFeedListener implements com.android.volley.Response.Listener<JSONObject> {

	final FeedFragment fragment;
	final ArrayList items;
	/**
	 * loadFeed passes its page here: 1 from onRefresh replaces the list, and 0 from onResume
	 * appends unless feedItems is empty.
	 */
	final int refresh;

	TrendingFeedListener(FeedFragment fragment, ArrayList items, int refresh) {
		this.fragment = fragment;
		this.items = items;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(JSONObject obj) {
		if(obj.toString() != null){
			try {
				JSONArray jsonArray = obj.getJSONArray("feed");
				JSONObject feedObj;
				for (int i = 0;i < jsonArray.length(); i++){
					feedObj = jsonArray.getJSONObject(i);
					QuoteItem feedItem = new QuoteItem();

					// Every key is required and id must be numeric text. A JSONException stops the
					// loop, and the items parsed so far are still applied.
					feedItem.setItemId(Integer.valueOf(feedObj.getString("id")));
					feedItem.setTitle(feedObj.getString("name"));
					feedItem.setAuthor(feedObj.getString("status"));
					feedItem.setImageUrl(feedObj.getString("image"));
					feedItem.setText(feedObj.getString("profilePic"));
					feedItem.setSource(feedObj.getString("timeStamp"));
					feedItem.setCategory((feedObj.getString("url")));
					// add item to list
					items.add(feedItem);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// refresh the list
			if(refresh == 1 || fragment.feedItems.size() <= 0){ // if it's refreshed
				fragment.feedItems.clear();
				fragment.feedItems.addAll(items);
				fragment.adapter.notifyDataSetChanged();

			} else { // if it's a further page
				// The old size is where the appended rows start: 20 shown plus 10 loaded gives 20
				// here and 30 items after addAll.
				final int oldCount = fragment.feedItems.size();
				fragment.feedItems.addAll(items);
				fragment.recyclerView.post(new PagedNotifyInsertedRunnable(this, oldCount));
			}
			// update loading status
			fragment.loading = false;

			// dismiss the progress dialog
			if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
				fragment.progressDialog.dismiss();

		} else {
			fragment.loading = false;
			if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
				fragment.progressDialog.dismiss();

		}
	}
}
