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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class SearchingFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener,Observer {
	/**
	 * These fields are static, so every instance shares the last term set by newInstance.
	 */
	public static String searchTerm = "";
	public static boolean searchMode;
	public static boolean searchPending;
	public static String sortKey;
	RecyclerView recyclerView;
	View rootView;
	boolean firstLayout = true, loading=false;

	SwipeRefreshLayout swipeRefresh;
	com.valvavio.FeelMyLoveMarathi.adapters.QuoteAdapter adapter;
	List<QuoteItem> feedItems = new ArrayList<>();
	public ProgressDialog progressDialog;
	String searchPrefix="es";
	public int page;

	public static SearchingFragment newInstance(String term){
		// Stores the term in static fields before the fragment exists, because no arguments bundle
		// is used.
		searchMode = true;
		searchPending = false;
		searchTerm = term;

		return new SearchingFragment();
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm =
				(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null &&
				activeNetwork.isConnected();
		return isConnected;
	}

	/**
	 * Dismisses the dialog before the view goes away, then detaches the cached swipe layout from its
	 * old parent so it can be reattached on the next create.
	 */
	@Override
	public void onDestroyView()
	{
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroyView();

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
			if (parent != null)
				parent.removeView(swipeRefresh);
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resets paging on every resume; a load starts only while the list is empty.
		page = 0;
		loading = false;
		if(feedItems != null && feedItems.size() <= 0){
			loadSearchPage(searchPrefix + getString(R.string.TAG_ru) + getString(R.string.TAG_fu) + getString(R.string.SCat) + getString(R.string.ea)+ "chyr" + getString(R.string.TAG_ru) + getString(R.string.TAG_MGNFRSH),
					"imgsms",
					"0", page, searchTerm);
		}

	}

	/**
	 * Inflates the layout on first call and sets up the swipe refresh layout and recycler view.
	 * @param inflater used to inflate
	 * @param container can be null
	 * @param bundle can be null
	 * @return the swipe refresh layout, newly inflated or the existing one
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		super.onCreateView(inflater, container, bundle);
		setHasOptionsMenu(true);

		// inflate rootview and grab recyclerview
		if(rootView == null) {
			View inflatedView = inflater.inflate(R.layout.fragment_recycler_card, container, false);
			rootView = inflatedView.findViewById(R.id.recycler_view);
			// Lookup the swipe container view
			swipeRefresh = inflatedView.findViewById(R.id.swipe_refresh);
			// Configure the refreshing colors
			swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
			// Setup refresh listener which triggers new data loading
			swipeRefresh.setOnRefreshListener(this);
			// set recyclerView's scrollListener, adapter and manager
			if(rootView != null){
				recyclerView = (RecyclerView) rootView;
				recyclerView.setHasFixedSize(true);
				recyclerView.addOnScrollListener(scrollListener);

				firstLayout = false;
				// The adapter shares the feedItems list, so listeners update it in place and then
				// notify.
				adapter = new com.valvavio.FeelMyLoveMarathi.adapters.QuoteAdapter(getContext(), feedItems);
				adapter.notifyDataSetChanged( );

				LinearLayoutManager manager = new LinearLayoutManager(getContext());
				recyclerView.setLayoutManager(manager);
				recyclerView.setAdapter(adapter);
			}
			return swipeRefresh;
		}

		return swipeRefresh;
	}




	private RecyclerView.OnScrollListener scrollListener = new SearchScrollListener(this);

	public String getPackageParam(){
		return "=" + getActivity().getPackageName();
	}

	/**
	 * Does nothing but show a toast when offline; otherwise marks loading and shows a new dialog.
	 */
	public void loadSearchPage(String key, String code, String m, int page, String category) {
		if (isNetworkAvailable()) {
			// update status
			loading = true;
			//Show progress dialog here
			if (progressDialog != null) progressDialog.dismiss();
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading ...");
			progressDialog.show();

			String url = getString(R.string.valvavio)
					+ key
					+ getString(R.string.imkey)
					+ getString(R.string.mrkey)
					+ m + "&"
					+ getString(R.string.TAG_zh)
					+ getPackageParam()
					+ "&ydir=" + android.net.Uri.encode(category);

			// place to store items pulled in this load
			final ArrayList items = new ArrayList<>();

			// the listener fills the list with the loaded items
			com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new SearchFeedListener(this, items, page), new SearchErrorListener(this));
			//Set a retry policy.

			req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000,
					2,
					1.0f));
			// Start downloading the json objects.
			ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");
		} else {
			Toast.makeText(getActivity(), "Please, Check Internet Connection", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		swipeRefresh.setRefreshing(true);
		onRefresh();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void update(Observable observable, Object o) {

	}

	@Override
	public void onRefresh() {
		// The spinner is stopped 2000 ms later by a posted runnable, without reloading.
		swipeRefresh.postDelayed(new SearchStopRefreshRunnable(this), 2000);

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		recyclerView = getActivity().findViewById(R.id.recycler_view);
	}

}
