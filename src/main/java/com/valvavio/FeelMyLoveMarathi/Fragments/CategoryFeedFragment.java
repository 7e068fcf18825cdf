/*
 * Shows a vertical list of quote items loaded by Volley POST requests. category, query and
 * categoryName are statics written by newInstance and shared by every instance; a categoryName of
 * "Trending" sends the first load through loadCategoryFeed, any other through loadImageFeed. Each
 * load sets loading and shows a progress dialog, which CategoryErrorListener2, or
 * ImageFeedResponseListener2 on success, clears. The views are built once and kept for later
 * onCreateView calls.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.Activities.ReaderSubsActivity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.QuoteAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public class CategoryFeedFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable, ReaderSubsActivity.ReaderRefreshable {

	/**
	 * Falls back to "R" in onResume when null; appended last in the loadCategoryFeed URL.
	 */
	public static String category = "All";
	public static String query = "alex";
	public static String categoryName;

	public static int itemWidth;
	RecyclerView recyclerView;
	QuoteAdapter adapter;
	public int page;
	List<QuoteItem> feedItems;
	View rootView;
	boolean firstLoad = true;
	/**
	 * True from queueing a request until a listener clears it; onResume and onRefresh also reset
	 * it.
	 */
	boolean loading = false;
	int nextPage = 1;
	public ProgressDialog progressDialog;

	SwipeRefreshLayout swipeRefresh;

	/**
	 * Stores the category, query and category name shared by all instances
	 * and returns a new instance of this fragment.
	 */
	public static CategoryFeedFragment newInstance(String param1, String param2, String param3) {
		category = param1;
		query = param2;
		categoryName = param3;
		return new CategoryFeedFragment();
	}

	/**
	 * Added to the recycler view only while the views are first built, so once per instance.
	 */
	private RecyclerView.OnScrollListener scrollListener = new PagingScrollListener(this);


	private String getPackageParam() {

		String packageparam = getString(R.string.TAG_kik)+getActivity().getPackageName();
		return packageparam;
	}

	private String getKey() {
		return "ke";
	}

	@Override
	public void onDestroyView() {

		// Dismissing before the view goes keeps a dialog from an unfinished load from staying on
		// screen.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {

				progressDialog.dismiss();
			}
		}
		super.onDestroyView();
		// swipeRefresh outlives this view and is returned again by the next onCreateView, and
		// Android rejects adding a view that still has a parent, so it leaves its old one here.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
			if (parent != null) {
				parent.removeView(swipeRefresh);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume resets paging state so a load can start even if loading was left true.
		page = 0;
		loading = false;

		if (category == null) {
			category = "R";
		}

		// Only an empty list loads, so returning to the screen keeps the items already shown.
		if( feedItems != null) {
			if (feedItems.size() <= 0) {
				if("Trending".equalsIgnoreCase(categoryName)){
					loadCategoryFeed("0", page, query);
				} else {
				String keyNew = "esSP" + getString(R.string.TAG_pp) + "yr" + getString(R.string.TAG_IMGNFRSH);
				// page 0 doubles as pageMode 0, so ImageFeedResponseListener2 appends, or fills
				// the list if it is empty.
				loadImageFeed(keyNew, page,page, "0");
				}
			}
		}
	}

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
			itemWidth = recyclerView.getWidth();
			firstLoad = false;

			LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

			recyclerView.setLayoutManager(mLayoutManager);

			// feedItems goes to the adapter here; ImageFeedResponseListener2 later changes this
			// same list and notifies this adapter.
			adapter = new QuoteAdapter(getContext(), feedItems);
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

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();

	}

	/**
	 * pageMode goes to ImageFeedResponseListener2, where 1 puts the batch at the top and other
	 * values append; without a network only a toast shows.
	 */
	public void loadImageFeed( String time, final int page, final int pageMode, String direction) {

		if (isNetworkAvailable()) {
			// Set before queueing; the listeners clear it when the request ends.
			loading = true;
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading ...");
			progressDialog.show();
			String url = getString(R.string.valvavio)+time + getString(R.string.imkey)+getString(R.string.mhkey)+page +"&" + getString(R.string.TAG_zujh)+ getPackageQuery()+"&ydir="+direction;

			// A fresh list per request, so the listener's items hold only this batch and its size
			// is the inserted count.
			final ArrayList feedImageItems = new ArrayList();

			Request<JSONObject> feedImageRequest = new JsonObjectRequest(Request.Method.POST, url, null,
					new ImageFeedResponseListener2(this, feedImageItems, pageMode),
					new CategoryErrorListener2(this));
			// Volley grows the timeout by timeout times the multiplier per retry, so the three
			// attempts wait 120, 240 and 480 seconds.
			feedImageRequest.setRetryPolicy(new DefaultRetryPolicy(
					120000,
					2,
					1.0f));
			ApplicationContext.getInstance().addToRequestQueue(feedImageRequest, "IndImgFr");
		} else {
			Toast.makeText(getActivity(), "Please, Check Internet Connection", Toast.LENGTH_LONG).show();
		}
	}



	public void loadCategoryFeed( String time, final int page, String direction) {

		if (isNetworkAvailable()) {
			loading = true;
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading ...");
			progressDialog.show();

			// The static category is appended last, so the value stored by the latest newInstance
			// applies.
			String url = getString(R.string.valvavio)+"es"+getString(R.string.TAG_LOCALSTATUSs)+"Tre"+getString(R.string.TAG_Ru) +getString(R.string.ras)+getKey() + getString(R.string.iikey)+ getString(R.string.mhkey) + time +"&" + getString(R.string.TAG_zujh) + getPackageParam()+"&ydir"+getString(R.string.TAG_kik)+direction+"&"+getString(R.string.TAG_ct)+getString(R.string.TAG_kik) +category;

			final ArrayList feedImageItems = new ArrayList();

			Request<JSONObject> feedImageRequest = new JsonObjectRequest(Request.Method.POST, url, null,
					new FeedResponseListener5(this, feedImageItems, page),
					new CategoryErrorListener2(this));
			feedImageRequest.setRetryPolicy(new DefaultRetryPolicy(
					120000,
					2,
					1.0f));
			ApplicationContext.getInstance().addToRequestQueue(feedImageRequest, "IF");
		} else {
			Toast.makeText(getActivity(), "Please, Check Internet Connection", Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onRefresh() {
		// page 1 goes in as pageMode with page 0, so the new batch is put at the top and the list
		// scrolls up; a Trending list starts no load here.
		page = 1;
		loading = false;

		if (!"Trending".equalsIgnoreCase(categoryName)) {
			loadImageFeed("esSP" + getString(R.string.TAG_pp) + "yr" + getString(R.string.TAG_IMGNFRSH), 0, page, "0");
		}

		// Runs after 1000 ms, whether or not the request has finished.
		swipeRefresh.postDelayed(new StopRefreshRunnable3(this), 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Looks in the activity layout; onCreateView assigns recyclerView again from its own view.
		recyclerView = getActivity().findViewById(R.id.recycler_view);
		feedItems = new ArrayList<QuoteItem>();
		page = 0;
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	public String getPackageQuery() {
		return "="+getActivity().getPackageName();
	}
}
