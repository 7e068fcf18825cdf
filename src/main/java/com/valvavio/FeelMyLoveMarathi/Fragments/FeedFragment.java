/*
 * Fragment that shows a vertical list of quotes with pull-to-refresh, loaded as JSON over Volley
 * into feedItems. onCreate makes an empty list, onCreateView builds the recycler view and a
 * QuoteAdapter over that list once, and onResume starts the first load while the list is empty.
 * loadFeed hands results to TrendingFeedListener and LoadErrorListener, which fill feedItems,
 * notify the adapter, clear loading and dismiss the dialog. loadSearchFeed, used when feedType is
 * "Trending", hands results to FeedResponseListener2 and FeedErrorListener3 instead.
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

public class FeedFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener,
        Observer,
        MainActivity.Refreshable,
        ReaderSubsActivity.ReaderRefreshable{
    /**
     * These are static, so every FeedFragment shares them. Each newInstance call overwrites
     * category, sortKey and feedType for all instances, and onResume and the load methods read
     * them from here.
     */
    public static String category = "All";
    public static String sortKey="ruhi";
    public static String feedType;
    public static int itemWidth;
    RecyclerView recyclerView;
    View rootView;
    /**
     * The load methods set loading to true. onResume, onRefresh, TrendingFeedListener and
     * LoadErrorListener set it back to false.
     */
    boolean firstLayout = true, loading=false;
    int startPage = 1;
    /**
     * page is 0 for the first load from onResume and 1 for a swipe refresh. loadFeed passes it to
     * TrendingFeedListener as that listener's refresh flag, where 1 replaces the whole list.
     */
    public int page;
    SwipeRefreshLayout swipeRefresh;
    QuoteAdapter adapter;
    List<QuoteItem> feedItems;
    /**
     * This holds only the newest dialog, because each load creates another one.
     * TrendingFeedListener, LoadErrorListener and onDestroyView dismiss it if it is still showing.
     */
    public ProgressDialog progressDialog;

    private String getPackageKeyParam(){
        return getString(R.string.TAG_kik)
                + getActivity().getPackageName();
    }
    private String getCodeParam(){ return "ke";}

    public static FeedFragment newInstance(String category, String sortKey, String feedType){
        FeedFragment.category= category;
        FeedFragment.sortKey = sortKey;
        FeedFragment.feedType = feedType;

        return new FeedFragment();
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, so the null check treats
     * that case as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    @Override
    public void onDestroyView()
    {
        // The dialog is dismissed first so it is not left showing after the fragment's view is
        // gone.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroyView();

        // onCreateView returns the cached swipeRefresh on later calls, and a view that still has a
        // parent cannot be added to another one, so it is detached here.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
            if (parent != null)
                parent.removeView(swipeRefresh);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // page 0 gives the first load start 0 and refresh 0. TrendingFeedListener still replaces
        // the list, because the list is empty.
        page = 0;
        loading = false;
        // A null category, for example one passed to newInstance, becomes "R" before
        // loadSearchFeed writes category into its URL.
        if(category == null)
            category = "R";
        // feedItems is created in onCreate; loads start only when it is empty. A feedType not
        // set by newInstance (null) loads the image feed.
        if(feedItems != null && feedItems.size() <= 0){
                   if("Trending".equalsIgnoreCase(feedType))
                       loadSearchFeed("0", page, sortKey);
                   else
                    loadFeed("esSP"
                            + getString(R.string.TAG_pp)
                            + "yr"
                            + getString(R.string.TAG_IMGNFRSH),
                            page, page, "0");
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
            View inflatedView = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            rootView = inflatedView.findViewById(R.id.recycler_view);
            // Lookup the swipe container view
            swipeRefresh = inflatedView.findViewById(R.id.swipe_refresh);
            // Configure the refreshing colors
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            // Setup refresh listener which triggers new data loading
            swipeRefresh.setOnRefreshListener(this);

            // set recyclerView's scrollListener, manager and adapter
            recyclerView = (RecyclerView) rootView;
            recyclerView.setHasFixedSize(true);
            // scrollListener is a field initialiser, so it already exists when this line runs.
            recyclerView.addOnScrollListener(scrollListener);
            itemWidth = recyclerView.getWidth();

            firstLayout = false;
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            // The adapter is built over feedItems. The response listeners change that list and
            // then notify this adapter.
            adapter = new QuoteAdapter(getContext(), feedItems);

            adapter.notifyDataSetChanged( );
                recyclerView.setAdapter(adapter);

            return swipeRefresh;
        }


        return swipeRefresh;
    }

    private RecyclerView.OnScrollListener scrollListener = new FeedScrollListener2(this);

    @Override
    public void refresh() {
        // isAdded guards calls that arrive through the Refreshable interface while the fragment is
        // detached. When it is attached, the list scrolls back to the top.
        if(isAdded()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * key is placed in the URL, start is written after two resource parts, page becomes
     * TrendingFeedListener's refresh flag, and s is the ydir value. The request is a POST with a
     * Volley DefaultRetryPolicy of 120000 ms initial timeout, up to 2 retries and backoff
     * multiplier 1.0, and it is queued under a tag.
     */
    public void loadFeed(String key, int start, int page, String s){
        if(isNetworkAvailable()) {
            // update status
            loading = true;
            //Show progress dialog here
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading ...");
            progressDialog.show();

            // The URL pieces come in this order: the base resource, key, two resource parts, start
            // followed by "&", a resource, "=" plus the package name, then "&ydir=" and s.
            String url = getString(R.string.valvavio)
                    + key
                    + getString(R.string.imkey)
                    + getString(R.string.mhkey)
                    + start + "&"
                    + getString(R.string.TAG_zujh)
                    + getPackageParam()
                    + "&ydir=" + s;

            // place to store items pulled in this load
            final ArrayList items = new ArrayList<>();

            // the listener fills the list with the loaded items
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new TrendingFeedListener(this, items, page), new LoadErrorListener(this));
            //Set a retry policy.
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000,
                    2,
                    1.0f));
            // Start downloading the json objects.
            ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");
        } else {
            // When offline, no request is made and no dialog is shown, and loading is left
            // unchanged; only this toast appears.
            Toast.makeText(getActivity(), "Please, Check Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * key is written where the start value would go, s follows the ydir part, and the static
     * category ends the URL. start becomes FeedResponseListener2's third argument.
     */
    public void loadSearchFeed(String key, int start, String s){
        if(isNetworkAvailable()) {
            // update status
            loading = true;
            //Show progress dialog here
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading ...");
            progressDialog.show();

            // Here the package name is joined through getPackageKeyParam, a string resource plus
            // the package name, rather than the "=" that getPackageParam uses.
            String url = getString(R.string.valvavio) + "es"
                    + getString(R.string.TAG_LOCALSTATUSs) + "Tre"
                    + getString(R.string.TAG_Ru)
                    + getString(R.string.ras)
                    + getCodeParam()
                    + getString(R.string.iikey)
                    + getString(R.string.mhkey)
                    + key + "&"
                    + getString(R.string.TAG_zujh)
                    + getPackageKeyParam()
                    + "&ydir" + getString(R.string.TAG_kik)
                    + s + "&"
                    + getString(R.string.TAG_ct)
                    + getString(R.string.TAG_kik)
                    + category;

            // place to store items pulled in this load
            final ArrayList items = new ArrayList<>();

            // the listener fills the list with the loaded items
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new FeedResponseListener2(this, items, start), new FeedErrorListener3(this));
            //Set a retry policy.
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000,
                    2,
                    1.0f));
            // Start downloading the json objects.
            ApplicationContext.getInstance().addToRequestQueue(req, "IF");
        }
    }

    @Override
    public void onRefresh() {
        // page 1 makes TrendingFeedListener replace the whole list, and start 0 is the same start
        // the first load uses. A Trending feed makes no request here.
        page = 1;
        loading = false;
        if(!"Trending".equalsIgnoreCase(feedType))
            loadFeed("esSP"
                    + getString(R.string.TAG_pp)
                    + "yr"
                    + getString(R.string.TAG_IMGNFRSH),
                    0, page, "0");

        // The delayed runnable is posted 1000 ms after the pull, whether or not a load was
        // started.
        swipeRefresh.postDelayed(new FeedStopRefreshRunnable(this), 1000);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This lookup runs before the fragment's own view exists. onCreateView replaces the value
        // with the inflated recycler view on its first call.
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        // A new list each time, so loads in onResume() start from empty.
        feedItems = new ArrayList<>();
        page = 0;
    }
    public String getPackageParam(){
        return "=" + getActivity().getPackageName();
    }

    @Override
    public void update(Observable observable, Object o) {

    }

}
