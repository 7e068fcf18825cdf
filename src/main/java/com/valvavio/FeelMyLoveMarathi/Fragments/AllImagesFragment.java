/*
 * Shows a two-column staggered grid of image items fetched from a server through Volley, with
 * pull-to-refresh. onCreate() makes the images list, onCreateView() builds the view once and hands
 * that same list to ImageCardAdapter2, and onResume() starts a first load only while the list is
 * empty. loadImages() builds a POST URL from string resources and the package name, sets loading
 * and queues a JsonObjectRequest. Success goes to FeedPageResponseListener2 and failure goes to
 * AllImagesErrorListener, which clears loading. A swipe reloads with mode 1 and posts
 * AllImagesRefreshStopper to run two seconds later.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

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
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AllImagesFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable {
    /**
     * Static, so every instance shares it; within this class only onPause() touches it.
     */
    public static String category = "";
    List<QuoteItem> images;
    RecyclerView recyclerView;
    boolean firstLoad = true;
    /**
     * Set to true when loadImages() queues a request and back to false by AllImagesErrorListener
     * on failure; onResume() and onRefresh() also reset it before loading.
     */
    boolean loading = false;
    View rootView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Passed as the mode argument of loadImages(): onResume() sets 0 and onRefresh() sets 1.
     */
    public int page;
    /**
     * Built by the field initializer, so it already exists when onCreateView() attaches it to the
     * recycler view.
     */
    private RecyclerView.OnScrollListener scrollListener = new AllImagesScrollListener(this);
    com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2 adapter;

    public static AllImagesFragment newInstance(String category) {
        // The argument is ignored; unlike the category fragment, the category here is set to "All"
        // in onPause().
        return new AllImagesFragment();
    }

    /**
     * Reads the active network from the system connectivity service; when there is none or it is
     * not connected, loadImages() queues nothing.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reused refresh layout may still be attached to its old parent; detaching it lets a
        // later call hand it back out with its recycler view.
        if (this.rootView != null) {
            ViewGroup viewGroup = (ViewGroup) this.refreshLayout.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.refreshLayout);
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
        // Each resume starts over at page 0 and clears loading, even if a request is still in
        // flight.
        this.page = 0;
        this.loading = false;
        // Only an empty list triggers a load, so items already shown survive a pause and resume
        // without a refetch.
        if (this.images != null && this.images.size() <= 0) {
            // The path is assembled from fixed pieces and two string resources; "0" goes in as
            // both the after value and ydir, with page 0 as the mode.
            loadImages("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        setHasOptionsMenu(true);
        // The view is built only once; later calls return the cached refresh layout, which keeps
        // its recycler view.
        if (this.rootView == null) {
            // Inflated without attaching to the container; only the refresh layout is returned to
            // the framework.
            View inflate = layoutInflater.inflate(R.layout.fragment_recycler_card_fragment, viewGroup, false);
            // rootView holds the recycler view found inside the layout, not the inflated root, and
            // its being non-null is what marks the view as built.
            this.rootView = inflate.findViewById(R.id.recycler_view);
            this.refreshLayout = inflate.findViewById(R.id.swipe_refresh);
            this.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            this.refreshLayout.setOnRefreshListener(this);
            if (this.rootView != null) {
                this.recyclerView = (RecyclerView) this.rootView;
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.addOnScrollListener(this.scrollListener);
                this.firstLoad = false;
                // The adapter is handed the same list object that onCreate() created and that
                // onResume() checks for emptiness.
                this.adapter = new com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2(getContext(), this.images);
                this.adapter.notifyDataSetChanged();
                // Two spans laid out vertically (orientation 1).
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
            return this.refreshLayout;
        }
        return this.refreshLayout;
    }

    @Override
    public void refresh() {
        // isAdded() keeps the scroll request away from a fragment that is not attached to its
        // activity.
        if (isAdded()) {
            this.recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
    }

    public void loadImages(String path, String after, int mode, String ydir) {
        if (isNetworkAvailable()) {
            this.loading = true;
            // after and ydir are appended without encoding; with ydir "0" the URL ends in
            // "&ydir=0&r=1", and packageQuery() supplies "=" plus the package name right after the
            // TAG_zuujh resource.
            String url = getString(R.string.valvavio) + path + getString(R.string.ramkey) + after + "&" + getString(R.string.TAG_zuujh) + packageQuery() + "&ydir=" + ydir + "&r=1";
            // Each request gets its own empty list, passed to FeedPageResponseListener2 together
            // with the mode.
            ArrayList arrayList = new ArrayList();
            com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new FeedPageResponseListener2(this, arrayList, mode), new AllImagesErrorListener(this));
            // 120 000 ms first timeout, two retries and a backoff multiplier of 1.0; Volley adds
            // the current timeout times the multiplier on each retry, giving 120 s, then 240 s,
            // then 480 s.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    @Override
    public void onRefresh() {
        // A refresh passes 1 as the mode, unlike the 0 from onResume(); loading is cleared before
        // loadImages() sets it again.
        this.page = 1;
        this.loading = false;
        loadImages("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        // The spinner is stopped two seconds on, whether or not the response has arrived, and also
        // when no network meant nothing was queued.
        this.refreshLayout.postDelayed(new AllImagesRefreshStopper(this), 2000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Looks in the activity's view tree; onCreateView() overwrites this with the fragment's
        // own recycler view the first time it builds the view.
        this.recyclerView = getActivity().findViewById(R.id.recycler_view);
        // The list is created here, so onResume() skips its load if this has not run.
        this.images = new ArrayList();
        this.page = 0;
    }

    public String packageQuery() {
        // Yields "=" followed by the package name, e.g. "=com.example.app", completing a key=value
        // pair after the TAG_zuujh resource in the URL.
        return "=" + getActivity().getPackageName();
    }
}
