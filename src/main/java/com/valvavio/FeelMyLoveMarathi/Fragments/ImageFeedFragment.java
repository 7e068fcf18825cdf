/*
 * Shows QuoteItems in a vertical RecyclerView inside a SwipeRefreshLayout and fetches them over
 * Volley. newInstance stores the category, user and feed type in static fields, and onCreate makes
 * the empty items list. onCreateView inflates the layout once and caches it, and onResume starts
 * the first load only while the list is empty. A feed type of Trending goes through fetchFeed and
 * any other type through fetchImages; both show a progress dialog, set isLoading and hand a fresh
 * page list to a response listener. Pull-to-refresh reloads page 0 of the image feed and schedules
 * the spinner to stop after one second.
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

public class ImageFeedFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer,
        MainActivity.Refreshable, ReaderSubsActivity.ReaderRefreshable {
    /**
     * Static, so every instance shares these values; newInstance overwrites them and the latest
     * call wins.
     */
    public static String category = "All";
    public static int itemWidth;
    public static String userName = "demo_user";
    public static String feedType;
    /**
     * Replaced by each fetch; onDestroyView dismisses the dialog stored last if it is still
     * showing.
     */
    public ProgressDialog loadingDialog;
    public int pageIndex;
    View contentView;
    List<QuoteItem> items;
    QuoteAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set to false when onCreateView first builds the view.
     */
    boolean needsSetup = true;
    boolean isLoading = false;
    int nextPage = 1;

    /**
     * Created with the fragment and added to the RecyclerView once, when the view is first
     * inflated.
     */
    private RecyclerView.OnScrollListener scrollListener = new FeedScrollListener(this);

    public ImageFeedFragment() {
    }

    /**
     * Stores the arguments in the static fields, not in the fragment's arguments, then returns a
     * new instance that holds no state of its own.
     */
    public static ImageFeedFragment newInstance(String cat, String user, String feedtype) {

        category = cat;
        userName = user;
        feedType = feedtype;

        return new ImageFeedFragment();
    }

    /**
     * Returns the TAG_kik resource followed by the package name; fetchFeed appends it after
     * TAG_zujh.
     */
    private String getTagPackageKey() {
        return getString(R.string.TAG_kik) + getActivity().getPackageName();
    }

    private String getKeyPrefix() {

        return "ke";
    }

    /**
     * True only when an active network exists and reports that it is connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {

// make sure we don't have a leaked window
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();

        // The swipe layout is detached from its old parent so the cached one can be attached again
        // when the view is next created.
        if (contentView != null) {
            ViewGroup vg = (ViewGroup) swipeRefresh.getParent();
            if (vg != null) {
                vg.removeView(swipeRefresh);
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

        // Each resume restarts at page 0, so the first load below passes 0 as both page and mode.
        pageIndex = 0;
        isLoading = false;

        // A null category is replaced with "R" before any request builds a URL from it.
        if (category == null) {
            category = "R";
        }

        // Loads only when the list exists and is empty, so returning to the fragment with items
        // already loaded makes no request.
        if (items != null && items.size() <= 0) {
            // feedType is set through newInstance; a fragment restored without it (null) loads
            // the image feed.
            if ("Trending".equalsIgnoreCase(feedType)) {
                // Passes "0" as the source cursor, pageIndex 0 and userName as the ydir value.
                fetchFeed("0", pageIndex, userName);
            } else {
                String value = "esSP" + getString(R.string.TAG_pp) + "yr" + getString(R.string.TAG_IMGNFRSH);
                fetchImages(value, pageIndex, pageIndex, "0");

            }
        }

    }

    /**
     * The view is inflated only once and then cached; later calls return the same
     * SwipeRefreshLayout, which keeps the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        if (contentView == null) {
            View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            // contentView doubles as the cache flag: once it is set, later calls skip inflation.
            contentView = view.findViewById(R.id.recycler_view);
            swipeRefresh = view.findViewById(R.id.swipe_refresh);
            swipeRefresh.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorPrimaryDark,
                    R.color.colorPrimary,
                    R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener(this);
            recyclerView = (RecyclerView) contentView;

            recyclerView.setHasFixedSize(true);

            recyclerView.addOnScrollListener(scrollListener);
            itemWidth = recyclerView.getWidth();
            needsSetup = false;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // onCreate runs before onCreateView, so items is already a non-null list when the
            // adapter is built over it.
            adapter = new QuoteAdapter(getContext(), items);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // The swipe layout is returned as the fragment's view, both here and on every later
            // call.
            return swipeRefresh;
        } else {
            return swipeRefresh;
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
    }

    @Override
    public void refresh() {
        // Does nothing while the fragment is not attached to an activity; otherwise it scrolls
        // smoothly back to the first item.
        if (isAdded()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void fetchImages(String value, int pgIndex, int mode, String ydir) {
        // When offline only a toast is shown; isLoading, the dialog and the list are left as they
        // were.
        if (isNetworkAvailable()) {
            isLoading = true;
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("Loading ...");
            loadingDialog.show();
            // Built from a base resource, value, the imkey and mhkey resources, pgIndex, TAG_zujh
            // with getPackageQuery, and ydir.
            String url = getString(R.string.valvavio) + value
                    + getString(R.string.imkey) + getString(R.string.mhkey) + pgIndex
                    + "&" + getString(R.string.TAG_zujh) + getPackageQuery()
                    + "&ydir=" + ydir;
            // A new list for each request, separate from the items field, is handed to the
            // response listener together with mode.
            final ArrayList<QuoteItem> items = new ArrayList<QuoteItem>();
            com.android.volley.Request<JSONObject> jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url,
                    null,
                    new PagedFeedResponseListener(this, items, mode),
                    new PagedFeedErrorListener(this));

            // DefaultRetryPolicy allows two retries with a backoff multiplier of 1.0, so the three
            // attempts time out after 120 s, 240 s and 480 s.
            int MY_SOCKET_TIMEOUT_MS = 120000;
            jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(jsonObjectRequest, "IndImgFr");
        } else {
            Toast.makeText(getActivity(), "Please, Check Internet Connection",
                    Toast.LENGTH_LONG).show();
        }
    }

    public void fetchFeed(String lastSource, int noofRows, String ydir) {
        if (isNetworkAvailable()) {
            isLoading = true;
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("Loading ...");
            loadingDialog.show();
            // Assembled from string resources, with lastSource, the package key, ydir and the
            // static category appended.
            String url = getString(R.string.valvavio) + "es"
                    + getString(R.string.TAG_LOCALSTATUSs) + "Tre" + getString(R.string.TAG_Ru) + getString(R.string.ras) + getKeyPrefix()
                    + getString(R.string.iikey) + getString(R.string.mhkey) + lastSource + "&"
                    + getString(R.string.TAG_zujh) + getTagPackageKey()
                    + "&ydir" + getString(R.string.TAG_kik) + ydir + "&"
                    + getString(R.string.TAG_ct) + getString(R.string.TAG_kik) + category;

            final ArrayList<QuoteItem> items = new ArrayList<QuoteItem>();
            com.android.volley.Request<JSONObject> jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url,
                    null,
                    new FeedResponseListener(this, items),
                    new FeedErrorListener2(this));

            int MY_SOCKET_TIMEOUT_MS = 120000;
            jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(jsonObjectRequest, "IF");
        } else {
            Toast.makeText(getActivity(), "Please, Check Internet Connection",
                    Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onRefresh() {
        // pageIndex becomes 1 and is passed as mode, while page 0 is the one requested.
        pageIndex = 1;
        isLoading = false;
        // The Trending feed type sends no request on refresh; only the spinner stop below is
        // scheduled.
        if (!"Trending".equalsIgnoreCase(feedType)) {
            String value = "esSP" + getString(R.string.TAG_pp) + "yr" + getString(R.string.TAG_IMGNFRSH);
            fetchImages(value, 0, pageIndex, "0");
        }
        // Schedules StopTrendingRefreshRunnable 1000 ms later, whether or not a request was sent
        // or has finished.
        swipeRefresh.postDelayed(new StopTrendingRefreshRunnable(this), 1000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An early lookup among the activity's views; onCreateView replaces it with the
        // RecyclerView from the inflated layout.
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        items = new ArrayList<QuoteItem>();
        pageIndex = 0;
    }

    /**
     * Returns "=" plus the package name, used in fetchImages as the value after TAG_zujh.
     */
    public String getPackageQuery() {
        return "=" + getActivity().getPackageName();

    }
}
