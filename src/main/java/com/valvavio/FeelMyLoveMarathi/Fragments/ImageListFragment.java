/*
 * Fragment that shows image items in a three-column staggered grid with pull-to-refresh and
 * fetches pages from a server with Volley. The static category picks one of three fetch methods.
 * Each builds a POST URL from string resources, the package name and paging values, then queues a
 * JsonObjectRequest whose listeners get this fragment and a fresh list. The loading flag is set
 * before each request and cleared by callbacks such as CategoryErrorListener. page carries the
 * load mode: 0 on resume and 1 on refresh.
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

import com.valvavio.FeelMyLoveMarathi.Activities.ImagesSubsActivity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class ImageListFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer,
        ImagesSubsActivity.OnFinishListener {

    /**
     * Static, so every instance shares it; newInstance overwrites it, and onResume and onRefresh
     * read it to choose the fetch method.
     */
    public static String category="";
    /**
     * Created in onCreate and handed to the adapter in onCreateView; onResume reloads trending and
     * other categories only while this list is empty.
     */
    List<QuoteItem> items;
    View rootView;
    ImageCardAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Passed as the loadMode of every fetch: 0 from onCreate and onResume, 1 from onRefresh.
     */
    public int page;
    boolean firstLoad=true;
    /**
     * Set true just before a request is queued; onResume, onRefresh and the error callbacks set it
     * back to false.
     */
    boolean loading = false;
    /**
     * A single instance, added to the recycler view only when the view is first built.
     */
    private RecyclerView.OnScrollListener scrollListener = new DpScrollListener(this);

    /**
     * Writes the static category, so the most recent call decides which feed every instance loads
     * on its next resume or refresh.
     */
    public static ImageListFragment newInstance(String cat) {

        ImageListFragment imageCardListFragment = new ImageListFragment();
        category=cat;

        return imageCardListFragment;
    }


    /**
     * True only when an active network exists and reports connected; getActiveNetworkInfo returns
     * null when there is no network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
    /**
     * Detaches the cached swipe layout from its old parent, so the next onCreateView can return
     * the same layout into a new container, which would otherwise fail because a view can have
     * only one parent.
     */
    @Override
    public void onDestroyView() {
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


    /**
     * Resets paging and the loading flag, then loads the first page. Popular fetches on every
     * resume, while trending and other categories fetch only when items exists and is empty, so a
     * filled list is not reloaded.
     */
    @Override
    public void onResume(){
        super.onResume();
        page = 0;
        loading = false;

        if(category.equalsIgnoreCase("Trending DP")){
            if(items!=null) {
                if (items.size() == 0) {
                    loadTrendingPage("eD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH),"0",page,"0");
                }
            }
        }
        else if(category.equalsIgnoreCase("Popular DP")){
            loadPopularPage("eD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH),"0",page,"0");
        }
        else{
            if(items!=null) {
                if (items.size() == 0) {
                    loadCategoryPage("ehD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH1),"0",page,"0", category);
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // rootView holds the recycler view found in the inflated layout, not the layout root;
        // because of this null check, the grid, adapter and scroll listener are set up once per
        // fragment instance.
        if(rootView==null) {
            View obj = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            rootView = obj.findViewById(R.id.recycler_view);
            swipeRefresh = obj.findViewById(R.id.swipe_refresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener(this);
            if (rootView != null) {
                recyclerView = (RecyclerView) rootView;
                recyclerView.setHasFixedSize(true);
                recyclerView.addOnScrollListener(scrollListener);
                firstLoad=false;
                // Uses the items list created in onCreate, which the lifecycle runs before this
                // method.
                adapter = new ImageCardAdapter(getContext(), items);
                adapter.notifyDataSetChanged();
                // Three columns; the second argument 1 is StaggeredGridLayoutManager.VERTICAL.
                StaggeredGridLayoutManager layoutManager =
                        new StaggeredGridLayoutManager(3, 1);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);


            }
            // The first call returns the refresh layout, and later calls return the same cached
            // layout with its recycler view.
            return swipeRefresh;
        }
        return swipeRefresh;
    }

    /**
     * Guarded by isAdded, so a finish callback that arrives after the fragment is removed does
     * nothing.
     */
    @Override
    public void onFinished() {
        if(isAdded()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }


    /**
     * Without a network it does nothing, and loading stays false. Otherwise it builds the URL with
     * r=4, lastPid ("0" for a first page) and pinToBottom as ydir, then queues a POST whose
     * DpResponseListener gets a new empty list and loadMode.
     */
    public void loadTrendingPage(String path, String lastPid,int loadMode, String pinToBottom ){
        if (!isNetworkAvailable()) {
        }
        else {
            loading=true;
            String feedUrl = getString(R.string.valvavio)+path+getString(R.string.ramkey) + lastPid+"&"+getString(R.string.TAG_zuujh)+packageQuery()+"&ydir="+pinToBottom+"&r=4";
            final ArrayList feed=new ArrayList();
            com.android.volley.Request<JSONObject> jsonObjReq = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, feedUrl,null,new DpResponseListener(this, feed,loadMode),new DpErrorListener(this));
            // The initial timeout is 120000 ms with 2 retries. Under Volley's backoff rule a
            // multiplier of 1 doubles the timeout after each failed attempt, giving 120 s, 240 s
            // and then 480 s.
            jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    120000,
                    2,
                    1.0f));

            // All three fetch methods queue under this same tag.
            ApplicationContext.getInstance().addToRequestQueue(jsonObjReq, "IndImgFr");
        }
    }

    /**
     * Same flow as loadTrendingPage but with r=3 and the category appended URL-encoded as cat, so
     * spaces and non-ASCII names reach the server intact. Results go to CategoryFeedListener and
     * errors to CategoryErrorListener.
     */
    public void loadCategoryPage(String path, String lastPid,int loadMode, String pinToBottom, String cat ){
        if (!isNetworkAvailable()) {
        }
        else {
            loading=true;
            String feedUrl = getString(R.string.valvavio)+path+getString(R.string.ramkey) + lastPid+"&"+getString(R.string.TAG_zuujh)+packageQuery()+"&ydir="+pinToBottom+"&r=3&cat="+android.net.Uri.encode(cat);
            final ArrayList feed=new ArrayList();
            com.android.volley.Request<JSONObject> jsonObjReq = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, feedUrl,null,new CategoryFeedListener(this, feed,loadMode),new CategoryErrorListener(this));
            jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    120000,
                    2,
                    1.0f));

            ApplicationContext.getInstance().addToRequestQueue(jsonObjReq, "IndImgFr");
        }
    }

    /**
     * Same flow as loadTrendingPage with r=5; results go to PagedFeedListener and errors to
     * ResetLoadingErrorListener2.
     */
    public void loadPopularPage(String path, String lastPid,int loadMode, String pinToBottom ){
        if (!isNetworkAvailable()) {
        }
        else {
            loading=true;
            String feedUrl = getString(R.string.valvavio)+path+getString(R.string.ramkey) + lastPid+"&"+getString(R.string.TAG_zuujh)+packageQuery()+"&ydir="+pinToBottom+"&r=5";
            final ArrayList feed=new ArrayList();
            com.android.volley.Request<JSONObject> jsonObjReq = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, feedUrl,null,new PagedFeedListener(this, feed,loadMode),new ResetLoadingErrorListener2(this));
            jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    120000,
                    2,
                    1.0f));

            com.valvavio.FeelMyLoveMarathi.ApplicationContext.getInstance().addToRequestQueue(jsonObjReq, "IndImgFr");
        }
    }

    /**
     * Clears loading so a refresh is not held back by an earlier request, sets page to 1 as the
     * refresh load mode and reloads from lastPid "0". It schedules the spinner to stop after 2
     * seconds whether or not a response has arrived.
     */
    @Override
    public void onRefresh() {
        loading=false;
        page = 1;
        if(category.equalsIgnoreCase("Trending DP")){
            loadTrendingPage("eD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH), "0",page, "0");
        }
        else if(category.equalsIgnoreCase("Popular DP")){
            loadPopularPage("eD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH), "0",page, "0");
        }
        else{
            loadCategoryPage("ehD"+getString(R.string.TAG_pt)+"yr"+getString(R.string.TAG_IMGNFRSH1), "0",page, "0", category);
        }
        swipeRefresh.postDelayed(new DpStopRefreshRunnable(this), 2000);

    }


    /**
     * Creates the items list before onCreateView hands it to the adapter. The recyclerView looked
     * up from the activity here is replaced in onCreateView when the view is first built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = getActivity().findViewById(R.id.recycler_view);
        items = new ArrayList<>();



        page=0;

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Returns the value part of a query parameter, "=" plus the app's package name, which the
     * fetch methods append right after a resource string in the URL.
     */
    public String packageQuery(){
        return "="+getActivity().getPackageName();
    }
}
