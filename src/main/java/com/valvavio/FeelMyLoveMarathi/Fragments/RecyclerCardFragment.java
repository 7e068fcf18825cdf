/*
 * Shows QuoteItem cards in a two-column staggered grid inside a swipe-to-refresh layout, filled by
 * Volley POST requests. onCreate must run before onCreateView, because the adapter is built over
 * the feedItems list that onCreate creates. The views are inflated once and cached, and
 * onDestroyView detaches the cached layout so it can be returned again. onResume starts a load in
 * mode 0 only while feedItems is empty. A swipe loads again in mode 1. Each request gets a fresh
 * batch list and a FeedPageResponseListener carrying the mode. The loading flag is set before each
 * request and reset on resume and refresh.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RecyclerCardFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable {

    /**
     * Static, so it is shared by every instance. onPause sets it to "All".
     */
    public static String category = "";
    List<QuoteItem> feedItems;
    SwipeRefreshLayout swipeRefresh;
    ImageCardAdapter2 adapter;
    View listView;
    RecyclerView recyclerView;
    /**
     * Starts true and is set to false once the recycler view is set up in onCreateView.
     */
    boolean firstLoad = true;
    boolean loading = false;
    /**
     * 0 when resuming and 1 when the user swipes to refresh. loadFeed passes it to the response
     * listener.
     */
    public int loadMode;



    /**
     * Created with this fragment and attached once, when the views are first built.
     */
    private RecyclerView.OnScrollListener scrollListener = new StaggeredPaginationListener(this);

    public static RecyclerCardFragment newInstance(String name) {
        RecyclerCardFragment fragment1 = new RecyclerCardFragment();
        return fragment1;
    }

    /**
     * True only if an active network exists and reports itself connected. It needs an attached
     * activity to reach the connectivity service.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached swipe layout from its old parent so the same view can be returned and
        // re-attached on the next view creation.
        if(listView!=null) {
            ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
            if (parent != null) {
                parent.removeView(swipeRefresh);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        category = "All";
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming always uses mode 0 and clears the loading flag before checking whether a load
        // is needed.
        loadMode = 0;
        loading = false;
        // Load the feed again only when nothing has been loaded yet
        if(feedItems!=null) {
            if (feedItems.size() > 0) return;
            // Requests the first page with count "0", mode 0 and dir "0". The category key is
            // built from literals and two string resources.
            loadFeed("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", loadMode, "0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // The view is built once and cached; later calls return the cached swipe layout, which
        // keeps the recycler view.
        if (listView == null) {

            View root = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            // The recycler view is cached as a plain View and cast below. Its presence is what
            // marks the views as already built.
            this.listView = root.findViewById(R.id.recycler_view);

            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            swipeRefresh.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorPrimaryDark,
                    R.color.colorPrimary,
                    R.color.colorPrimaryDark);

            swipeRefresh.setOnRefreshListener(this);

            if (listView != null) {
                recyclerView = (RecyclerView) listView;
                recyclerView.setHasFixedSize(true);
                recyclerView.addOnScrollListener(scrollListener);
                firstLoad = false;
                // The adapter gets the same feedItems list that onCreate created. That is why
                // onCreate has to run before this.
                adapter = new ImageCardAdapter2(getContext(), feedItems);
                adapter.notifyDataSetChanged();
                // Two columns stacked vertically.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

            }
            // Returns the swipe layout instead of root. This is the cached view that onDestroyView
            // removes from its parent.
            return swipeRefresh;

        } else {
            return (swipeRefresh);
        }
    }

    @Override
    public void refresh() {
        // Skipped while the fragment is not added. Otherwise it scrolls smoothly back to the first
        // card.
        if(isAdded()){
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Does nothing when there is no connected network, so loading keeps its value in that case.
     * Otherwise it sets loading and queues one POST request whose URL carries cat, count and dir.
     */
    public void loadFeed(String cat, String count, int mode, String dir) {
        if (isNetworkAvailable()) {
            loading = true;
            // The request URL is assembled from string resources plus the app's package name
            String requestURL =  getString(R.string.valvavio)+cat+getString(R.string.ramkey) + count + "&" +getString(R.string.TAG_zuujh)+ getPackageQuery()+"&ydir="+dir+"&r=5";
            // Each request collects its results in a new list, which is handed to the response
            // listener with the mode.
            ArrayList<QuoteItem> list = new ArrayList<QuoteItem>();
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, requestURL, null, new FeedPageResponseListener(this,list,mode), new FeedErrorListener(this));
            // Volley timeout of 120000 ms, 2 retries, and a backoff multiplier of 1.0, so every
            // attempt keeps the same 120 s timeout.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 2, 1.0f));
            // Queued under the tag "IndImgFr", and the request is given no body.
            ApplicationContext.getInstance().addToRequestQueue(jsObjRequest, "IndImgFr");

        }
    }




    @Override
    public void onRefresh() {
        // Mode 1 marks the load as a refresh, and loading is cleared so the request can go out.
        loadMode = 1;
        loading = false;
        loadFeed("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", loadMode, "0");
        // RecyclerCardRefreshStopper is scheduled 2000 ms later, whether or not the request has
        // answered by then.
        swipeRefresh.postDelayed(new RecyclerCardRefreshStopper(this), 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        // Created before any view exists, so the adapter and the load in onResume always find a
        // list to work with.
        feedItems = new ArrayList<>();
        loadMode = 0;
    }


    /**
     * Returns "=" plus the app's package name. This lets loadFeed append it straight after a
     * parameter name taken from a string resource.
     */
    public String getPackageQuery(){
        return "="+getActivity().getPackageName();
    }

}
