/*
 * Shows QuoteItem cards in a two-column staggered grid, loaded by loadFeed through the app-wide
 * Volley queue. FeedLoadListener merges each response into feedItems and clears loading,
 * ImageFeedErrorListener clears loading on failure, and PopularScrollListener watches scrolling.
 * The page value sent with a request decides whether the response replaces or extends the list.
 * onCreate must precede onCreateView because it creates the list the adapter wraps.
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

public class ImageFeedFragment2 extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable {

    /**
     * Static and shared by every instance; onPause overwrites it with "All".
     */
    public static String category = "";
    boolean firstLoad = true;
    RecyclerView recyclerView;
    View recyclerContainer;
    List<QuoteItem> feedItems;
    ImageCardAdapter2 adapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * True from the moment loadFeed queues a request until FeedLoadListener or
     * ImageFeedErrorListener resets it.
     */
    boolean loading = false;
    /**
     * FeedLoadListener appends when page is not 1 and the list already has items, and replaces the
     * whole list otherwise.
     */
    public int page;
    private RecyclerView.OnScrollListener scrollListener = new PopularScrollListener(ImageFeedFragment2.this);

    public static ImageFeedFragment2 newInstance(String categoryName) {
        ImageFeedFragment2 fragment = new ImageFeedFragment2();
        return fragment;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // swipeRefresh is handed back again by onCreateView, so it is detached here; a View can
        // have only one parent.
        if (recyclerContainer != null) {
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

        page = 0;
        loading = false;

        if(feedItems!=null) {
            if (feedItems.size() <= 0) {
                // With page 0 and an empty list, FeedLoadListener takes its replace branch and
                // fills the grid from scratch.
                loadFeed(getString(R.string.TAG_IMGFRESH) + "yr" + getString(R.string.TAG_IMGNFRSH), "imgsms", 0, page, 0, getActivity());
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // Inflated only once; later calls return the kept swipeRefresh, whose RecyclerView still
        // shows the loaded cards.
        if (recyclerContainer == null) {
            View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            recyclerContainer = view.findViewById(R.id.recycler_view);
            swipeRefresh = view.findViewById(R.id.swipe_refresh);
            swipeRefresh
                    .setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener(this);
            if (recyclerContainer != null) {
                recyclerView = (RecyclerView) recyclerContainer;
                recyclerView.setHasFixedSize(true);
                recyclerView.addOnScrollListener(scrollListener);
                this.firstLoad = false;

                // The adapter wraps feedItems directly, so FeedLoadListener only has to change the
                // list and notify.
                adapter = new ImageCardAdapter2(getContext(), feedItems);
                adapter.notifyDataSetChanged();
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
            return swipeRefresh;

        }
        return swipeRefresh;
    }

    @Override
    public void refresh() {
        if (isAdded()) {
            recyclerView.smoothScrollToPosition(0);

        }
    }

    public void loadFeed(String ramdomQuery, String imageQuery, int count, int page, int orderby, Context context) {
        // When offline, no request is made and loading is left unchanged.
        if (isNetworkAvailable()) {
            loading = true;

        // count follows the ramkey resource, then "=" plus the package name and orderby as ydir;
        // unlike FeedFragment3, no r parameter is added.
        String getFeedUrl = getString(R.string.valvavio) + ramdomQuery + getString(R.string.ramkey) + count + "&" + getString(R.string.TAG_zuujh) + getPackageParam()+"&ydir="+orderby;
        final ArrayList items = new ArrayList();

            //Creating the feed request
            com.android.volley.Request<JSONObject> getImageRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, getFeedUrl, null, new FeedLoadListener(this, items, page), new ImageFeedErrorListener(this));
            // Each retry adds timeout × multiplier to the timeout, so the first attempt and two
            // retries wait up to 120 s, 240 s and 480 s.
            getImageRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1f));

            //Adding request to the queue
            ApplicationContext.getInstance().addToRequestQueue(getImageRequest, "IndImgFr");
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes FeedLoadListener clear feedItems and replace it with the response instead
        // of appending.
        page = 0 + 1;

        // Reset before loading so a pending request cannot block the refresh; loadFeed sets it to
        // true again.
        loading = false;
        loadFeed(getString(R.string.TAG_IMGFRESH) + "yr" + getString(R.string.TAG_IMGNFRSH), "imgsms", 0, page, 0, getActivity());
        // Stop refresh animation
        swipeRefresh.postDelayed(new PopularRefreshStopRunnable(this), 2000);
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Found through the activity since this fragment has no view yet; replaced in
        // onCreateView.
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        feedItems = new ArrayList<>();

        page = 0;
    }

    public String getPackageParam() {
        final String param;
        // The leading "=" lets loadFeed place this right after the TAG_zuujh key, e.g.
        // "=com.example.app".
        param = "=" + getActivity().getPackageName();
        return param;
    }
}
