/*
 * Shows a feed of QuoteItem cards in a two-column staggered grid with pull-to-refresh. loadFeed
 * sends a Volley POST request. Its FeedResponseListener4 fills feedItems and notifies the adapter,
 * while FeedErrorListener5 only clears the loading flag. onCreate must create feedItems before
 * onCreateView hands that list to the adapter. onResume loads the first page when the list is
 * empty, and onRefresh reloads it in mode 1 so the result replaces the list. The root view is
 * built once and reused, so onDestroyView detaches it from its old parent.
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

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class FeedFragment2 extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable  {


    RecyclerView recyclerView;
    /**
     * Static, so it is shared by all instances; onPause() sets it to "All".
     */
    public static String currentFilter = "";

    /**
     * Set to 0 by onResume and to 1 by onRefresh, then passed to the response listener, where 1
     * means the new page replaces feedItems instead of being appended.
     */
    public int loadMode;
    ImageCardAdapter2 adapter;
    View recyclerRoot;
    List<QuoteItem> feedItems;
    SwipeRefreshLayout swipeRefresh;
    boolean firstLoad = true;
    /**
     * True while a request sent by loadFeed is pending; the response and error listeners set it
     * back to false, and onResume and onRefresh also reset it.
     */
    boolean loading = false;
    /**
     * Built at field initialisation with this fragment, then attached to the recycler view in
     * onCreateView.
     */
    private RecyclerView.OnScrollListener scrollListener  = new StaggeredScrollListener(this);


    /**
     * No active network gives a null NetworkInfo, which counts as offline. This needs an attached
     * activity for getSystemService.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public static FeedFragment2 newInstanceWithFilter(String filter) {
        FeedFragment2 fragment = new FeedFragment2();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.recyclerRoot != null) {
            // Removing the cached layout from its old parent lets the next onCreateView return it
            // again, since Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) this.swipeRefresh.getParent();
            if (parent != null) {
                parent.removeView(this.swipeRefresh);
            }
        }

    }

    @Override
    public void update(Observable observable, Object o) {

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        currentFilter = "All";
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadMode = 0;
        this.loading = false;
        // Loads only when the list is empty, so items already fetched survive a pause and resume.
        if(this.feedItems!=null && this.feedItems.size() <= 0) {
            this.loadFeed("echD" + this.getString(R.string.TAG_pt) + "yr" + this.getString(R.string.TAG_IMGNFRSH), "0", this.loadMode, "0");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        super.onCreateView(inflater, container, savedInstanceState);
        this.setHasOptionsMenu(true);

        // The view is built once and kept; later calls return the cached swipe layout, which keeps
        // the recycler view.
        if(recyclerRoot == null) {
            View mRoot = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            this.recyclerRoot = mRoot.findViewById(R.id.recycler_view);
            this.swipeRefresh = mRoot.findViewById(R.id.swipe_refresh);
            this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            this.swipeRefresh.setOnRefreshListener(this);
            if (this.recyclerRoot != null) {
                this.recyclerView = (RecyclerView) this.recyclerRoot;
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.addOnScrollListener(this.scrollListener );
                this.firstLoad = false;
                // The adapter gets feedItems, the same list object that the response listener
                // later fills before notifying this adapter.
                this.adapter = new ImageCardAdapter2(getContext(), this.feedItems);
                this.adapter.notifyDataSetChanged();
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }

            return swipeRefresh;
        }
        return swipeRefresh;
    }


    @Override
    public void refresh() {
        if(isAdded()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Does nothing when offline and leaves loading unchanged in that case.
     */
    public void loadFeed(String path, String cursor, int mode, String ydir) {
        if(isNetworkConnected()) {
            loading = true;
            String url = this.getString(R.string.valvavio) + path + this.getString(R.string.ramkey) + cursor + "&" + this.getString(R.string.TAG_zuujh) + this.getPackageParam()+"&ydir="+ydir+"&r=1";
            // A fresh list for each call, so each listener holds only its own page.
            ArrayList items = new ArrayList();
            com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new FeedResponseListener4(this, items, mode), new FeedErrorListener5(this));
            // 120000 ms timeout, up to 2 retries, and a backoff multiplier of 1.0, so the timeout
            // stays the same on each retry.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0F));
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    @Override
    public void onRefresh() {
        this.loadMode = 1;
        this.loading = false;
        this.loadFeed("echD" + this.getString(R.string.TAG_pt) + "yr" + this.getString(R.string.TAG_IMGNFRSH), "0", this.loadMode, "0");
        // The spinner is stopped after 2000 ms whether or not the response has arrived by then.
        this.swipeRefresh.postDelayed(new FeedFragment2StopRefreshRunnable(this), 2000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView later reassigns recyclerView from the inflated layout.
        this.recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);
        // Must exist before onCreateView passes it to the adapter and before onResume checks its
        // size.
        this.feedItems = new ArrayList();
        this.loadMode = 0;
    }

    public String getPackageParam() {
        return "=" + this.getActivity().getPackageName();
    }


}
