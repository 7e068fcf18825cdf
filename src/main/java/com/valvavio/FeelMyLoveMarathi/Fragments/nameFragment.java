/*
 * Fills a RecyclerView from Volley POST requests. load picks one of three request builders by
 * feedType, each with its own response and error listener objects, and send marks the fragment
 * busy before queueing. A swipe refresh empties the list and reloads from id 0.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.TextCardAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * A user feed: the static feedType ("Trending", "Popular" or another) picks the endpoint, and a
 * row opens the media screen of that type. Pages by the id of the last item.
 */
public class nameFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Static, so all instances share it. It is read when the adapter is made and on each load, so
	 * it must be set before the view is created.
	 */
	public static String feedType = "Popular";

	RecyclerView recyclerView;
	TextCardAdapter adapter;
	List<QuoteItem> items = new ArrayList<>();
	SwipeRefreshLayout swipeRefresh;
	/**
	 * Set true by send just before each request is queued.
	 */
	boolean isLoading = false;
	/**
	 * Zero until the first refresh sets it to 1; handed to the chosen response listener as the
	 * page number.
	 */
	int currentPage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
		swipeRefresh = view.findViewById(R.id.swipe_refresh);
		swipeRefresh.setOnRefreshListener(this);
		recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new TextCardAdapter(getContext(), items, feedType);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new LinearPaginationListener(this));
		load(0, "0");
		return view;
	}

	@Override
	public void onRefresh() {
		items.clear();
		adapter.notifyDataSetChanged();
		currentPage = 1;
		load(0, "0");
		// The spinner stops after a fixed 2000 ms via StopRefreshRunnable, whether or not the
		// response has arrived.
		swipeRefresh.postDelayed(new StopRefreshRunnable(this), 2000);
	}

	/**
	 * feedType is compared ignoring case, so "trending" also picks loadTrending; any other value
	 * uses the plain feed.
	 */
	private void load(int lastId, String dir) {
		if (feedType.equalsIgnoreCase("Trending")) {
			loadTrending(lastId, dir, currentPage);
		} else if (feedType.equalsIgnoreCase("Popular")) {
			loadPopular(lastId, dir, currentPage);
		} else {
			loadFeed(lastId, dir, currentPage);
		}
	}

	/**
	 * Joins string resources, the feed name, lastId, the package name and dir into one query URL.
	 * getActivity must be non-null, so this only works while the fragment is attached.
	 */
	private String url(String feed, int lastId, String dir) {
		return getString(R.string.valvavio) + "user" + feed + getString(R.string.ras) + "ke"
				+ getString(R.string.iikey) + getString(R.string.mhkey) + lastId + "&" + getString(R.string.TAG_zujh)
				+ getString(R.string.TAG_kik) + getActivity().getPackageName() + "&ydir" + getString(R.string.TAG_kik) + dir;
	}

	private void send(Request<JSONObject> request) {
		isLoading = true;
		// A 120000 ms timeout with 2 retries and a backoff multiplier of 1.0 allows up to three
		// attempts, so a slow server can hold a page for several minutes.
		request.setRetryPolicy(new DefaultRetryPolicy(120000, 2, 1.0f));
		ApplicationContext.getInstance().addToRequestQueue(request, "IF");
	}

	void loadTrending(int lastId, String dir, int page) {
		send(new JsonObjectRequest(Request.Method.POST, url("Tre", lastId, dir) + "&r=2", null,
				new FeedRefreshResponseListener(this, new ArrayList(), page), new ResetLoadingErrorListener(this)));
	}

	void loadPopular(int lastId, String dir, int page) {
		send(new JsonObjectRequest(Request.Method.POST, url("Pop", lastId, dir) + "&r=6", null,
				new NameFeedPagedResponseListener(this, new ArrayList(), page), new FragmentErrorListener(this)));
	}

	void loadFeed(int lastId, String dir, int page) {
		send(new JsonObjectRequest(Request.Method.POST, url("Old", lastId, dir), null,
				new NameFeedResponseListener(this, new ArrayList(), page), new NameFeedErrorListener(this)));
	}
}
