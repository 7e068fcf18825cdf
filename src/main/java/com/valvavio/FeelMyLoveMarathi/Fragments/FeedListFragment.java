/*
 * Shows quote cards in a RecyclerView inside a swipe-to-refresh layout and loads them from a
 * server with a Volley POST. onCreate makes the item list, onCreateView builds the views once and
 * reuses them, and onResume starts a load while the list is still empty. loadFeed builds the URL
 * from string resources, the package name, the static category and the given id and offset, then
 * shows a progress dialog. It hands responses to FeedResponseListener7 together with an empty list
 * and the page number. A pull to refresh reloads page 1.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.app.ProgressDialog;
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
import com.valvavio.FeelMyLoveMarathi.adapters.TextCardAdapter2;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class FeedListFragment extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener, Observer, MainActivity.Refreshable, ReaderSubsActivity.ReaderRefreshable {
   /**
    * Static, so every instance shares one category; newInstance overwrites it, and the last call
    * wins.
    */
   public static String category = "All";
   /**
    * Read in onCreateView before layout, when getWidth normally still returns 0.
    */
   public static int recyclerWidth;
   TextCardAdapter2 adapter;
   public int page;
   public ProgressDialog progressDialog;
   RecyclerView recyclerView;
   View rootView;
   private RecyclerView.OnScrollListener scrollListener = new LinearScrollListener2(this);
   SwipeRefreshLayout swipeRefresh;
   List<QuoteItem> feedItems;
   boolean firstLoad = true;
   /**
    * Set true by loadFeed when a request starts; onResume and onRefresh reset it.
    */
   boolean loading = false;
   int initialPage = 1;

   public static FeedListFragment newInstance(String category) {
      FeedListFragment.category = category;
      FeedListFragment fragment = new FeedListFragment();
      return fragment;
   }

   /**
    * The TAG_kik resource followed by the app's package name, sent as one query value in loadFeed.
    */
   private String getPackageKey() {
      String prefix = this.getString(R.string.TAG_kik);
      String packageName = this.getActivity().getPackageName();
      return prefix + packageName;
   }

   private String getSourceKey() {
      return "ke";
   }

   /**
    * "connectivity" is the ConnectivityManager service name; no active network, or one that is not
    * connected, counts as offline.
    */
   private boolean isNetworkAvailable() {
      ConnectivityManager manager = (ConnectivityManager)this.getActivity().getSystemService("connectivity");
      NetworkInfo networkInfo = manager.getActiveNetworkInfo();
      boolean available;
      if(networkInfo != null && networkInfo.isConnected()) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   /**
    * The progress dialog is dismissed first so it does not outlive the view. The kept swipe layout is
    * detached from its old parent so it can be attached again.
    */
   @Override
   public void onDestroyView() {
      if(this.progressDialog != null && this.progressDialog.isShowing()) {
         this.progressDialog.dismiss();
      }

      super.onDestroyView();
      if(this.rootView != null) {
         // Checking rootView avoids touching swipeRefresh when onCreateView never ran.
         ViewGroup parent = (ViewGroup) this.swipeRefresh.getParent();
         if(parent != null) {
            parent.removeView(this.swipeRefresh);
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
      // Every resume starts again from page 0 and clears a stuck loading flag; a null category
      // falls back to "R".
      this.page = 0;
      this.loading = false;
      if(category == null) {
         category = "R";
      }

      // feedItems is created in onCreate; if that has not run yet, nothing is loaded.
      if(this.feedItems != null && this.feedItems.size() <= 0) {
         this.loadFeed("0", this.page, 0);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.setHasOptionsMenu(true);
      // The view hierarchy is built only once. Later calls return the kept swipe layout, with
      // its recycler view, as the first time.
      if(this.rootView == null) {
         View view = inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
         // rootView holds the recycler view, not the inflated root; once it is non-null, the views
         // count as built.
         this.rootView = view.findViewById(R.id.recycler_view);
         this.swipeRefresh = view.findViewById(R.id.swipe_refresh);
         this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
         this.swipeRefresh.setOnRefreshListener(this);
         this.recyclerView = (RecyclerView)this.rootView;
         this.recyclerView.setHasFixedSize(true);
         this.recyclerView.addOnScrollListener(this.scrollListener);
         recyclerWidth = this.recyclerView.getWidth();
         this.firstLoad = false;
         LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
         this.recyclerView.setLayoutManager(layoutManager);
         // The adapter gets feedItems from onCreate, which the lifecycle runs before onCreateView,
         // so it is not null here.
         this.adapter = new TextCardAdapter2(this.getContext(), this.feedItems);
         this.adapter.notifyDataSetChanged();
         this.recyclerView.setAdapter(this.adapter);
         return this.swipeRefresh;
      } else {
         return this.swipeRefresh;
      }
   }

   @Override
   public void refresh() {
      // Calls made while the fragment is not attached to an activity are ignored.
      if(this.isAdded()) {
         this.recyclerView.smoothScrollToPosition(0);
      }

   }

   /**
    * lastId and offset go into the query string, and page is passed to the response listener;
    * offline, it only shows a toast and leaves loading unchanged.
    */
   public void loadFeed(String lastId, int page, int offset) {
      if(this.isNetworkAvailable()) {
         this.loading = true;
         // A new dialog is made on each call and replaces the reference that onDestroyView
         // dismisses.
         this.progressDialog = new ProgressDialog(this.getActivity());
         this.progressDialog.setMessage("Loading ...");
         this.progressDialog.show();
         String url = this.getString(R.string.valvavio) + this.getString(R.string.TAG_dt) + "Old" + this.getString(R.string.TAG_ct) + "Tyrz" + this.getString(R.string.ras) + this.getSourceKey() + this.getString(R.string.iikey) + this.getString(R.string.mhkey) + lastId + "&" + this.getString(R.string.TAG_zujh) + this.getPackageKey() + "&ydir" + this.getString(R.string.TAG_kik) + offset + "&" + this.getString(R.string.TAG_ct) + this.getString(R.string.TAG_kik) + category;
         final ArrayList list = new ArrayList();
         com.android.volley.Request<JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new FeedResponseListener7(this, list, page), new FeedErrorListener9(this));
         // Volley adds timeout × multiplier after each failed try, so the three attempts wait 120
         // s, 240 s and 480 s.
         request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(120000, 2, 1.0F));
         // Queued on the app-wide request queue under the tag IF.
         ApplicationContext.getInstance().addToRequestQueue(request, "IF");
      } else {
         Toast.makeText(this.getActivity(), "Please, Check Internet Connection", Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public void onRefresh() {
      // Page 1 with lastId "0" and offset 0 asks for the start of the feed again.
      this.page = 1;
      this.loading = false;
      this.loadFeed("0", this.page, 0);
      // The spinner is handled by FeedRefreshStopper, posted 2 s later whenever the response
      // arrives.
      this.swipeRefresh.postDelayed(new FeedRefreshStopper(this), 2000L);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Looked up among the activity's views, then replaced in onCreateView by the fragment's own
      // recycler view.
      this.recyclerView = this.getActivity().findViewById(R.id.recycler_view);
      this.feedItems = new ArrayList();
      this.page = 0;
   }

   /**
    * Observer callback; notifications have no effect.
    */
   public void update(Observable observable, Object data) {
   }
}
