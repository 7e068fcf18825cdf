/*
 * Shows one category of image items, chosen by the static category string, and loads it through
 * one of three request builders. "Trending DP" and "Popular DP" (in any letter case) use
 * loadTrendingPage and loadPopularPage. Any other value is sent as a category name through
 * loadImagesPage, which also shows a progress dialog. onCreate resets the list, onResume loads the
 * first page and onRefresh reloads with page 1. onFinished, called through
 * ImagesSubsActivity.OnFinishListener, scrolls the list back to the top.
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

import com.valvavio.FeelMyLoveMarathi.Activities.ImagesSubsActivity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.ImageFeedAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class ImagesCategoryFragment extends android.support.v4.app.Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        Observer, ImagesSubsActivity.OnFinishListener{

    View listView;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    ImageFeedAdapter adapter;

    public int page;

    /**
     * Null until onCreate creates it; onCreate runs before onCreateView hands the list to the
     * adapter.
     */
    List<QuoteItem> images;
    boolean firstLoad = true, loading = false;
    /**
     * Only loadImagesPage creates this dialog; loadImagesPage and onDestroyView dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so a newInstance call changes the category that every instance loads.
     */
    public static String category = "";

    private RecyclerView.OnScrollListener scrollListener = new LinearScrollListener(this);

    public static ImagesCategoryFragment newInstance(String cat) {
        category = cat;
        return new ImagesCategoryFragment();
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
    public void onFinished() {
        // Scrolls to the top only while isAdded() holds, so a finish callback arriving at another
        // time does not touch the list.
        if (isAdded()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {

        // The dialog is dismissed before the view goes away, so it does not outlive the fragment's
        // window.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroyView();

        // Detaching the cached swipe layout lets onCreateView return it again, because a view
        // still attached to a parent cannot be added to another container.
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
    public void onResume() {
        super.onResume();

        // Each resume restarts at page 0 and clears any stale loading flag.
        page = 0;
        loading = false;

        // Trending and ordinary categories load only into an empty list, while Popular DP is
        // requested again on every resume.
        if (category.equalsIgnoreCase("Trending DP")) {
            if (images != null && images.size() == 0)
                loadTrendingPage("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", page, "0");
        }else if(category.equalsIgnoreCase("Popular DP")) {
            loadPopularPage("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH),"0", page, "0");
        }else {
            if (images != null && images.size() == 0)
                loadImagesPage(getString(R.string.TAG_IMGCAT) + "Tyr" + getString(R.string.TAG_IMGNFRSH),
                        "imgsms", 0, category, "0",
                        page);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        // The view is built once and reused after that; on later calls the cached swipe layout,
        // which keeps the list view, is returned.
        if (listView == null) {

            View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);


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

                // images is already non-null here because onCreate ran first.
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

    /**
     * time goes into the URL after the ramkey resource, and date is handed to
     * FeedAppendResponseListener as its page value.
     */
    public void loadTrendingPage(String type, String time, int date, String cat) {

        if (isNetworkAvailable()) {

            loading = true;

            // cat is appended as given, without URL encoding.
            String url = getString(R.string.valvavio) +  type +   getString(R.string.ramkey) + time + "&" + getString(R.string.TAG_zuujh)  +  getPackageParam() + "&ydir=" + cat +"&r=3" ;

            ArrayList<QuoteItem> newImage = new ArrayList<>();
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url, null,
                    new FeedAppendResponseListener(this,newImage,date),
                    new FeedResetErrorListener(this));
            // Initial timeout of 120000 ms, up to two retries, backoff multiplier 1.0, the same
            // policy that the other loaders use.
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2 * 60 * 1000,
                    2,
                    1.0f));
            ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");

        }
    }



    /**
     * Loads an ordinary category: name is URL-encoded into the query, date is written after the
     * ramkey resource, and page goes to FeedResponseListener3.
     */
    public void loadImagesPage(String type, String time, int date, String name, String cat, final int page) {

        if(isNetworkAvailable()) {

            loading = true;



            // A dialog left from an earlier request is dismissed before the new one replaces the
            // reference, so at most one stays on screen.
            if (progressDialog != null) progressDialog.dismiss();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading ...");
            progressDialog.show();

            String url = getString(R.string.valvavio) +  type +  getString(R.string.ramkey)+ date
                    + getString(R.string.ctnm) +  android.net.Uri.encode(name) +   "&" + getString(R.string.TAG_zuujh)  
                    + getPackageParam() + "&ydir=" + cat ;

            ArrayList<QuoteItem> newImage = new ArrayList<>();
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url, null,
                    new FeedResponseListener3(this,newImage,page),
                    new FeedErrorListener4(this));
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2 * 60 * 1000,
                    2,
                    1.0f));
            ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");

        }
    }

    /**
     * Same as loadTrendingPage apart from the query's r value and the listeners,
     * AltFeedResponseListener and AltFeedErrorListener.
     */
    public void loadPopularPage(String type, String time, int date, String cat) {

        if (isNetworkAvailable()) {

            loading = true;

            String url = getString(R.string.valvavio)  + type +  getString(R.string.ramkey) + time + "&" + getString(R.string.TAG_zuujh)  +  getPackageParam() + "&ydir=" + cat +"&r=7" ;

            ArrayList<QuoteItem> newImage = new ArrayList<>();
            com.android.volley.Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                    url, null,
                    new AltFeedResponseListener(this,newImage,date),
                    new AltFeedErrorListener(this));
            req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2 * 60 * 1000,
                    2,
                    1.0f));
            ApplicationContext.getInstance().addToRequestQueue(req, "IndImgFr");

        }
    }

    /**
     * Unlike onResume, a refresh reloads every category with page 1, even when the list already
     * has items. SwipeRefreshStopper is posted to run 2000 ms later whether or not a request was
     * sent.
     */
    @Override
    public void onRefresh() {

        loading = false;
        page = 1;

        if (category.equalsIgnoreCase("Trending DP")) {
            loadTrendingPage("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", page, "0");
        } else if (category.equalsIgnoreCase("Popular DP")) {
            loadPopularPage("eD" + getString(R.string.TAG_pt) + "yr" + getString(R.string.TAG_IMGNFRSH), "0", page, "0");
        }else {
            loadImagesPage(getString(R.string.TAG_IMGCAT) + "Tyr" + getString(R.string.TAG_IMGNFRSH), "imgsms", 0, category, "0", page);
        }

        // HANDLE THE REFRESHING ANIMATION
        swipeRefresh.postDelayed(new SwipeRefreshStopper(this), 2000);

    }


    /**
     * Returns "=" plus the package name for the key that comes before it in each URL.
     */
    public String getPackageParam(){
        String param = "=";
        return param + getActivity().getPackageName();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is emptied on every activity creation, so onResume() will load it again.
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        images = new ArrayList<>();
        page = 0;
    }




}
