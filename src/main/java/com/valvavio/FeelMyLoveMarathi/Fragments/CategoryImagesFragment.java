/*
 * Shows a two-column staggered grid of image items for one category, fetched through Volley, with
 * pull-to-refresh. The static category string, set by newInstance(), picks the load in onResume()
 * and onRefresh(). "Trending DP" and "Popular DP" (matched case-insensitively) get their own
 * requests, and any other value is sent to the server as a cat parameter. Trending and category
 * responses go to CategoryFeedListener2, which fills the images list that FeedAdapter was given,
 * while popular responses go to FeedResponseListener6. Each load method sets loading, builds a
 * POST URL from string resources and the package name, and queues the request only when a network
 * is connected.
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

import com.valvavio.FeelMyLoveMarathi.Activities.ImagesSubsActivity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.FeedAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class CategoryImagesFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, ImagesSubsActivity.OnFinishListener {
    /**
     * Static and shared by every instance, so the value from the latest newInstance() call decides
     * what any CategoryImagesFragment loads.
     */
    public static String category = "";
    List<QuoteItem> images;
    RecyclerView recyclerView;
    boolean firstLoad = true;
    /**
     * Set by each load method before queuing; CategoryFeedListener2 and CategoryErrorListener3 set
     * it back to false, and onResume() and onRefresh() clear it too.
     */
    boolean loading = false;
    View rootView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Passed on as the load mode: 0 from onResume() and 1 from onRefresh(), and
     * CategoryFeedListener2 treats 1 as replace-all.
     */
    public int page;
    private RecyclerView.OnScrollListener scrollListener = new ImageFeedScrollListener(this);
    FeedAdapter adapter;

    public static CategoryImagesFragment newInstance(String category) {
        // The static field is written before the fragment exists, so a fragment created earlier
        // also sees the new category.
        CategoryImagesFragment.category = category;
        return new CategoryImagesFragment();
    }

    /**
     * False when there is no active network or it is not connected; each load method then returns
     * without sending anything.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always restarts at page 0 with loading cleared.
        this.page = 0;
        this.loading = false;
        // Trending loads only into an empty list, so the items already shown survive a pause and
        // resume.
        if (category.equalsIgnoreCase("Trending DP")) {
            if (this.images != null && this.images.size() == 0) {
                loadTrending("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
            }
        } else if (category.equalsIgnoreCase("Popular DP")) {
            // Popular is fetched on every resume, even when items are already shown, and its
            // response is handled by FeedResponseListener6.
            loadPopular("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        } else if (this.images != null && this.images.size() == 0) {
            // Any other category uses the "ehD" prefix and the TAG_IMGNFRSH1 resource for its
            // path, and loads only into an empty list.
            loadCategory("ehD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH1), "0", this.page, "0", category);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        setHasOptionsMenu(true);
        // The view is built only once; later calls return the cached refresh layout, which
        // onDestroyView() detaches from its stale parent.
        if (this.rootView == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_recycler_card_fragment, viewGroup, false);
            // rootView holds the recycler view found inside the inflated layout, and its being
            // non-null marks the view as built.
            this.rootView = inflate.findViewById(R.id.recycler_view);
            this.refreshLayout = inflate.findViewById(R.id.swipe_refresh);
            this.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            this.refreshLayout.setOnRefreshListener(this);
            if (this.rootView != null) {
                this.recyclerView = (RecyclerView) this.rootView;
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.addOnScrollListener(this.scrollListener);
                this.firstLoad = false;
                // FeedAdapter gets the same list object that CategoryFeedListener2 clears and
                // appends to, so the listener only has to notify it.
                this.adapter = new FeedAdapter(getContext(), this.images);
                this.adapter.notifyDataSetChanged();
                // Two spans, vertical orientation (1).
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
            return this.refreshLayout;
        }
        return this.refreshLayout;
    }

    @Override
    public void onFinished() {
        // Runs only while the fragment is attached, then scrolls the grid back to the first item.
        if (isAdded()) {
            this.recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
    }

    public void loadTrending(String path, String after, int mode, String ydir) {
        if (isNetworkAvailable()) {
            this.loading = true;
            // after and ydir go in unencoded, unlike cat in loadCategory(); with ydir "0" the URL
            // ends in "&ydir=0&r=2".
            String url = getString(R.string.valvavio) + path + getString(R.string.ramkey) + after + "&" + getString(R.string.TAG_zuujh) + packageQuery() + "&ydir=" + ydir + "&r=2";
            // A new empty list per request holds this response's items until CategoryFeedListener2
            // merges them.
            ArrayList arrayList = new ArrayList();
            // Failures of this request go to FeedErrorListener8, not to CategoryErrorListener3.
            com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new CategoryFeedListener2(this, arrayList, mode), new FeedErrorListener8(this));
            // 120 000 ms first timeout, two retries, multiplier 1.0; Volley adds the current
            // timeout times the multiplier on each retry, giving 120 s, 240 s and 480 s.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    public void loadCategory(String path, String after, int mode, String ydir, String cat) {
        if (isNetworkAvailable()) {
            this.loading = true;
            // The category name is added to the URL encoded.
            String url = getString(R.string.valvavio) + path + getString(R.string.ramkey) + after + "&" + getString(R.string.TAG_zuujh) + packageQuery() + "&ydir=" + ydir + "&r=2&cat=" + android.net.Uri.encode(cat);
            ArrayList arrayList = new ArrayList();
            // Same response listener as trending; a failure only clears loading through
            // CategoryErrorListener3.
            com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new CategoryFeedListener2(this, arrayList, mode), new CategoryErrorListener3(this));
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    public void loadPopular(String path, String after, int mode, String ydir) {
        if (isNetworkAvailable()) {
            this.loading = true;
            // Popular differs from trending by "&r=6" at the end and by using
            // FeedResponseListener6 and ResetErrorListener.
            String url = getString(R.string.valvavio) + path + getString(R.string.ramkey) + after + "&" + getString(R.string.TAG_zuujh) + packageQuery() + "&ydir=" + ydir + "&r=6";
            ArrayList arrayList = new ArrayList();
            com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new FeedResponseListener6(this, arrayList, mode), new ResetErrorListener(this));
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0f));
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    @Override
    public void onRefresh() {
        // A refresh passes page 1 as the mode, which CategoryFeedListener2 reads as replace the
        // whole list; unlike onResume(), it reloads whether or not the list is empty.
        this.loading = false;
        this.page = 1;
        if (category.equalsIgnoreCase("Trending DP")) {
            loadTrending("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        } else if (category.equalsIgnoreCase("Popular DP")) {
            loadPopular("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        } else {
            loadCategory("ehD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH1), "0", this.page, "0", category);
        }
        // RefreshStopRunnable ends the spinner two seconds later, whether or not the response has
        // arrived or a request was queued at all.
        this.refreshLayout.postDelayed(new RefreshStopRunnable(this), 2000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Looks in the activity's views; onCreateView() replaces it with the fragment's own
        // recycler view when it first builds the view.
        this.recyclerView = getActivity().findViewById(R.id.recycler_view);
        // The list exists before any view so onCreateView() can hand it to FeedAdapter, and the
        // empty-list checks in onResume() depend on it being set here.
        this.images = new ArrayList();
        this.page = 0;
    }

    public String packageQuery() {
        // Returns "=" plus the package name, e.g. "=com.example.app", completing the parameter
        // whose name comes from TAG_zuujh.
        return "=" + getActivity().getPackageName();
    }
}
