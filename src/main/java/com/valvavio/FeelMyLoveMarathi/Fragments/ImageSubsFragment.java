/*
 * Shows a vertical list of image items fetched for a search term kept in a static field. onResume
 * requests the first page when the list is empty, and loadSubsPage sends a POST through the shared
 * Volley queue. SubsJsonResponseListener or SubsErrorListener then updates the images list and
 * clears the loading flag. The inflated view is cached across view destruction. The static fields
 * are shared by every instance, so newInstance changes them for all of them.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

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

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.ImageFeedAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class ImageSubsFragment extends android.support.v4.app.Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
         Observer {

    View listView;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    ImageFeedAdapter adapter;
    public int page;

    /**
     * loading is true from the start of loadSubsPage's request until SubsJsonResponseListener or
     * SubsErrorListener clears it.
     */
    boolean firstLoad = true, loading = false;
    public static String category = "";
    public static String searchTerm;
    public static boolean initialLoad = false;
    public static boolean refreshing = false;
    String urlPrefix = "h";
    /**
     * Item list shown by the adapter; SubsJsonResponseListener prepends to it, appends to it or
     * replaces its contents.
     */
    List<QuoteItem> images = new ArrayList<>();

    private RecyclerView.OnScrollListener scrollListener = new InfiniteScrollListener(this);

    /**
     * Resets the shared static flags and sets the search term before the instance is created.
     */
    public static ImageSubsFragment newInstance(String term) {

        initialLoad = true;
        refreshing = false;
        searchTerm = term;
        return new ImageSubsFragment();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }


    @Override
    public void update(Observable observable, Object o) {
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // The cached swipe layout is detached from its old parent so onCreateView can return it
        // again, because a view that still has a parent cannot be added to a new container.
        if(listView != null) {
            ViewGroup parent = (ViewGroup) swipeRefresh.getParent();
            if (null != parent) {
                parent.removeView(swipeRefresh);
            }
        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each resume restarts at page 0 and drops any stale loading flag.
        page = 0;
        loading = false;
        // Only an empty list triggers a fetch, so returning to the fragment keeps the items
        // already loaded.
        if(images != null && images.size() <= 0) {
            loadSubsPage(urlPrefix + getString(R.string.TAG_ru) + getString(R.string.TAG_up) + getString(R.string.SCat)
                            + getString(R.string.ea) + "c" + urlPrefix + "yr" + getString(R.string.TAG_Ru)
                            + getString(R.string.TAG_MGNFRSH), "imgsms", "0",
                    page, searchTerm);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        // The layout is inflated once; later calls return the same cached swipe layout, which
        // still holds the list and its adapter.
        if (listView == null) {

            View view = inflater.inflate(R.layout.fragment_recycler_card, container, false);

            listView = view.findViewById(R.id.recycler_view);


            swipeRefresh = view.findViewById(R.id.swipe_refresh);

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                    R.color.colorPrimary, R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener( this);

            if (listView != null) {

                recyclerView = (RecyclerView) listView;
                recyclerView.setHasFixedSize(true);
                recyclerView.addOnScrollListener(scrollListener);

                firstLoad = false;

                // SubsJsonResponseListener later changes images and then notifies this adapter
                // about the change.
                adapter = new ImageFeedAdapter(getContext(), images);
                adapter.notifyDataSetChanged();

                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(adapter);

            }
            return swipeRefresh;
        }
        return swipeRefresh;
    }

    public void loadSubsPage(String type,String time, String cat,final int page, String subCat) {

        // Without a connection nothing is sent and loading keeps its current value.
        if(isNetworkAvailable()) {

            loading = true;

            // The search term is URL-encoded before it is appended, and the package name comes
            // from getPackageParam.
            String url = getString(R.string.valvavio) +  type +  getString(R.string.imkey)
                     + getString(R.string.mrkey) + cat + "&" + getString(R.string.TAG_zh) + getPackageParam() + "&ydir=" + android.net.Uri.encode(subCat);

            // Empty batch for the response listener to fill; page decides how the listener merges
            // it.
            ArrayList<QuoteItem> newImage = new ArrayList<>();
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url, null,
                    new SubsJsonResponseListener(this,newImage,page),
                    new SubsErrorListener(this));
            // Initial timeout of 120000 ms, up to two retries, backoff multiplier 1.0.
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2 * 60 * 1000,
                    2,
                    1.0f));
            // Queued under the "IndImgFr" tag through the application's shared request queue.
            ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item shows the spinner and then runs onRefresh.
        swipeRefresh.setRefreshing(true);
        onRefresh();
        return super.onOptionsItemSelected(item);

    }

    /**
     * Pull-to-refresh fetches nothing here; it only schedules StopRefreshRunnable2 to hide the
     * spinner after 2000 ms.
     */
    @Override
    public void onRefresh()   {

        // HANDLE THE REFRESHING ANIMATION
        swipeRefresh.postDelayed(new StopRefreshRunnable2(this), 2000);

    }

    /**
     * Returns "=" followed by the app's package name, so it can follow a key in the query string.
     */
    public String getPackageParam(){
        String param = "=";
        return param + getActivity().getPackageName();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup in the activity's layout is replaced by the inflated list in onCreateView.
        recyclerView = getActivity().findViewById(R.id.recycler_view);
    }
}
