package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvavio.FeelMyLoveMarathi.Activities.ReaderSubsActivity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.TextCardAdapter2;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Feed list fragment backed by TextCardAdapter2; the filter value is a static shared by every
 * instance and is reset to "All" in onPause().
 */
public class FeedFragment4 extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable, ReaderSubsActivity.ReaderRefreshable {

	public static String category = "All";

	public static int itemWidth;
	RecyclerView recyclerView;
	TextCardAdapter2 adapter;
	public int page;
	List<QuoteItem> feedItems;
	View rootView;
	boolean firstLoad = true;
	boolean loading = false;
	int nextPage = 1;

	SwipeRefreshLayout swipeRefresh;

	/**
	 * Returns a new instance of this fragment; the arguments are not used.
	 */
	public static FeedFragment4 newInstance(String param1, String param2, String param3) {
		return new FeedFragment4();
	}

	/**
	 * Created at field initialisation, so the listener holds this instance before any view exists;
	 * it is attached to the list only when the view is first built.
	 */
	private RecyclerView.OnScrollListener scrollListener = new FeedFragment4ScrollListener(this);


	/**
	 * Joins the R.string.TAG_kik resource with the app's package name; getActivity() must be
	 * non-null, so this only works while the fragment is attached.
	 */
	private String getPackageParam() {

		return getString(R.string.TAG_kik) + getActivity().getPackageName();
	}

	private String getKey() {
		return "ke";
	}

	/**
	 * The swipe layout is kept across view rebuilds, so it leaves its old parent here; otherwise
	 * reattaching the same view in a later onCreateView would fail because it still has a parent.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
			if (parent != null) {
				parent.removeView(swipeRefresh);
			}
		}
	}
	@Override
	public void onPause() {
		category = "All";
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		page = 0;
		loading = false;
		if(feedItems != null) {
			if (feedItems.size() <= 0) {
				loadFeed("0", page, 0);
			}
		}
	}

	/**
	 * Builds the view hierarchy once; later calls return the cached SwipeRefreshLayout, which
	 * keeps the recycler view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		setHasOptionsMenu(true);
		if (rootView == null) {
			View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
			rootView = view.findViewById(R.id.recycler_view);
			// SwipeRefreshLayout
			swipeRefresh = view.findViewById(R.id.swipe_refresh);

			swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
					R.color.colorPrimaryDark,
					R.color.colorPrimary,
					R.color.colorPrimaryDark);

			swipeRefresh.setOnRefreshListener(this);

			recyclerView = (RecyclerView) rootView;
			recyclerView.setHasFixedSize(true);
			recyclerView.addOnScrollListener(scrollListener);
			// Read before layout has run, so the width recorded here may be 0.
			itemWidth = recyclerView.getWidth();
			firstLoad = false;

			LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

			recyclerView.setLayoutManager(mLayoutManager);

			// The adapter shares the fragment's list, so items added to feedItems show after the
			// adapter is notified.
			adapter = new TextCardAdapter2(getContext(), feedItems);
			adapter.notifyDataSetChanged();
			recyclerView.setAdapter(adapter);

			return swipeRefresh;
		}

		else
			return swipeRefresh;
	}

	@Override
	public void refresh() {
		if (isAdded())
			recyclerView.smoothScrollToPosition(0);
	}

	/**
	 * True only when an active network reports connected; a null NetworkInfo means offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();

	}

	/**
	 * Posts a feed request with time and pageMode in the query; page travels only to the response
	 * listener. When offline nothing is sent and loading stays unchanged.
	 */
	public void loadFeed(String time, int page, int pageMode) {

		if (isNetworkAvailable()) {
			// Set before the request is queued so scroll callbacks don't start a second load while
			// this one is pending.
			loading = true;

			String url = getString(R.string.valvavio) + "es" + getString(R.string.TAG_ru) + "Oldfreshyrz" +getString(R.string.ras)+getKey() + getString(R.string.iikey)+ getString(R.string.mhkey) + time +"&" + getString(R.string.TAG_zujh) + getPackageParam()+"&ydir"+getString(R.string.TAG_kik)+pageMode;

			final ArrayList feedImageItems = new ArrayList();

			Request<JSONObject> feedImageRequest = new JsonObjectRequest(Request.Method.POST, url, null,
					new FeedFragment4ResponseListener(this, feedImageItems, page),
					new FeedFragment4ErrorListener(this));

			// 120000 ms timeout, 2 retries and a backoff multiplier of 1.0, so each retry waits
			// the same 120 s.
			feedImageRequest.setRetryPolicy(new DefaultRetryPolicy(
					120000,
					2,
					1.0f));
			ApplicationContext.getInstance().addToRequestQueue(feedImageRequest, "IF");
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		loading = false;
		loadFeed("0", page, 0);
		swipeRefresh.postDelayed(new FeedFragment4StopRefreshRunnable(this), 2000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Looks up the list in the activity layout; onCreateView assigns recyclerView again once it
		// builds its own view.
		recyclerView = getActivity().findViewById(R.id.recycler_view);
		feedItems = new ArrayList<QuoteItem>();
		page = 0;
	}

	@Override
	public void update(Observable observable, Object data) {
	}

}
