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

/**
 * Shows the "All" image feed in a two-column staggered grid; the list loads when the fragment
 * resumes with no images and reloads on pull-to-refresh.
 */
public class AllImagesFragment extends a.b.d.a.m implements SwipeRefreshLayout.b_2, Observer, MainActivity.Refreshable {
    public static String category = "";
    List<QuoteItem> images;
    RecyclerView recyclerView;
    boolean firstLoad = true;
    boolean loading = false;
    View rootView;
    SwipeRefreshLayout refreshLayout;
    public int page;
    private RecyclerView.m scrollListener = new AllImagesScrollListener(this);
    com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2 adapter;

    public static AllImagesFragment newInstance(String str) {
        // The argument is ignored; unlike the category fragment, the category here is set to "All"
        // in N().
        return new AllImagesFragment();
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) d().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void L() {
        super.L();
        // A reused rootView may still be attached to its old parent; detaching it lets a later
        // call hand the view back out.
        if (this.rootView != null) {
            ViewGroup viewGroup = (ViewGroup) this.rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void N() {
        super.N();
        category = "All";
    }

    @Override
    public void O() {
        super.O();
        // Resets paging on every resume, and fetches only when images has been created and is
        // still empty, so coming back to a filled list does not reload it.
        this.page = 0;
        this.loading = false;
        if (this.images != null && this.images.size() <= 0) {
            loadImages("eD" + a(R.string.TAG_pt) + "yr" + a(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.a(layoutInflater, viewGroup, bundle);
        f(true);
        // The view is built only once; later calls return the cached recycler view instead of the
        // refresh layout.
        if (this.rootView == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_recycler_card_fragment, viewGroup, false);
            this.rootView = inflate.findViewById(R.id.recycler_view);
            this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh);
            this.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryDark);
            this.refreshLayout.setOnRefreshListener(this);
            if (this.rootView != null) {
                this.recyclerView = (RecyclerView) this.rootView;
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.a(this.scrollListener);
                // The adapter is given the same images list that the response listener fills, so
                // changes show after a notify call.
                this.firstLoad = false;
                this.adapter = new com.valvavio.FeelMyLoveMarathi.adapters.ImageCardAdapter2(k(), this.images);
                this.adapter.c();
                // Two columns, vertical orientation.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
            return this.refreshLayout;
        }
        return this.rootView;
    }

    @Override
    public void refresh() {
        if (C()) {
            this.recyclerView.i(0);
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
    }

    public void loadImages(String path, String after, int mode, String ydir) {
        // With no active connection nothing is sent and loading stays unchanged.
        if (isNetworkAvailable()) {
            this.loading = true;
            String url = a(R.string.valvavio) + path + a(R.string.ramkey) + after + "&" + a(R.string.TAG_zuujh) + packageQuery() + "&ydir=" + ydir + "&r=1";
            ArrayList arrayList = new ArrayList();
            b.a.a.q<JSONObject> request = new b.a.a.a.q(1, url, null, new FeedPageResponseListener2(this, arrayList, mode), new AllImagesErrorListener(this));
            // 120000 ms timeout, 2 retries, backoff multiplier 1.0.
            request.a(new b.a.a.f(120000, 2, 1.0f));
            // The tag groups this fragment's requests in the shared queue.
            ApplicationContext.getInstance().addToRequestQueue(request, "IndImgFr");
        }
    }

    @Override
    public void c() {
        // Page 1 makes the response listener replace the list instead of appending to it.
        this.page = 1;
        this.loading = false;
        loadImages("eD" + a(R.string.TAG_pt) + "yr" + a(R.string.TAG_IMGNFRSH), "0", this.page, "0");
        this.refreshLayout.postDelayed(new AllImagesRefreshStopper(this), 2000);
    }

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
        this.recyclerView = (RecyclerView) d().findViewById(R.id.recycler_view);
        // The list is created here, so O() skips its load if this has not run.
        this.images = new ArrayList();
        this.page = 0;
    }

    public String packageQuery() {
        return "=" + d().getPackageName();
    }
}
