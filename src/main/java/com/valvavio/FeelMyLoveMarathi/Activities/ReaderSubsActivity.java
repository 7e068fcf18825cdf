/*
 * Hosts a three-page tabbed pager of feed fragments built from the static author value, plus a
 * toolbar back button, a banner ad and a repeating interstitial. onCreate fills in defaults for
 * the static title and author, builds the adapter, wires up the tabs, toolbar and page listener,
 * then loads the banner. Between onStart and onStop, a Timer fires ReaderAdTask every 60 seconds;
 * the task hops to the UI thread and calls showInterstitial. ReaderAdListener requests a new ad
 * after each one closes.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valvavio.FeelMyLoveMarathi.Fragments.FeedFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.FeedListFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImageFeedFragment;
import com.valvavio.FeelMyLoveMarathi.widgets.WPViewPager;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An activity showing the quotes of one category in tabs.
 */
public class ReaderSubsActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static, so the value outlives each activity instance; it becomes the action-bar title and
     * the label of the first tab.
     */
    public static String title;
    /**
     * Static author key passed to each page fragment when getPagerAdapter first builds the pages.
     */
    public static String author;
    ReaderPagerAdapter pagerAdapter;
    WPViewPager viewPager;
    private AdView bannerAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private Timer adTimer;
    private TimerTask adTask;

    /**
     * Builds the adapter once and caches it, so the pager and the tab listeners share one fragment
     * list. The list order fixes positions 0, 1 and 2, which getPageTitle labels case by case.
     * author is read only on the first call, so later changes do not reach pages that already
     * exist.
     */
    final ReaderPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            final List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
            fragments.add(FeedListFragment.newInstance(author));
            fragments.add(FeedFragment.newInstance(author,"writer_two",
                    "Trending"));
            fragments.add(ImageFeedFragment.newInstance(author,"writer_three",
                    "Trending"));
            final android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            pagerAdapter = new ReaderPagerAdapter(fm, fragments);
        }
        return pagerAdapter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reader_activity_subs);
        // Show the category as the title
        {
            if (title == null)
                title = "Romantic";
        }
        // These defaults must be set before getPagerAdapter runs below, because the fragments
        // receive author when they are created.
        if (author == null)
            author = "default_writer";
        this.viewPager = findViewById(R.id.viewpager);

        // Increase the page limit to keep the current page's neighbors in
        // memory (and thus reduce the perceived swipe latency on page
        // changes).
        viewPager.setOffscreenPageLimit(2);
        // With three pages and the limit of 2 above, the other two pages are kept in memory from
        // any position, so swiping never has to rebuild a page's view.
        viewPager.setAdapter(getPagerAdapter());

        // Initialize the tabs and give them a listener to show the
        // corresponding page.
        {
            final TabLayout tabLayout = findViewById(R.id.tab_layout);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabTextColors(android.support.v4.content.ContextCompat.getColor(this,
                    R.color.blue_light), android.support.v4.content.ContextCompat.getColor(this, R.color.white));
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setupWithViewPager(viewPager);
            // Set after setupWithViewPager, this replaces the tab listener that call installed,
            // which is why ReaderTabListener moves the pager itself when a tab is selected.
            tabLayout.setOnTabSelectedListener(new ReaderTabListener(this));
        }

        // Show the back button in the action bar.
        {
            final Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                toolbar.setNavigationOnClickListener(new ReaderBackListener(this));
            }

        }
        final android.support.v7.app.ActionBar actionbar = getSupportActionBar();

        // getSupportActionBar can return null when no toolbar was found and the theme has no
        // action bar, so the bar is configured only when present.
        if (actionbar != null) {
            actionbar.setElevation(0.0F);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);

            actionbar.setTitle(ReaderSubsActivity.title);
        }

        viewPager.addOnPageChangeListener(new ReaderPageListener(this));

        bannerAd = findViewById(R.id.adView1);

        AdRequest.Builder builder = new  AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Replaces any earlier interstitial with a new one and starts loading it; createInterstitial
     * must run first because loadAdRequest reads the field it sets.
     */
    final void loadInterstitial() {
        interstitialAd = createInterstitial();
        loadAdRequest();
    }

    private com.google.android.gms.ads.InterstitialAd createInterstitial() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(new ReaderAdListener(this));
        return interstitialAd;
    }

    private void loadAdRequest() {
        AdRequest.Builder builder =
                new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Called on the UI thread by ReaderAdRunnable. The first tick after onStart finds no ad, so it
     * only starts a load; the tick 60 seconds later shows the ad if loading has finished.
     */
    final void showInterstitial() {
        // Show the ad if it's ready. Otherwise load a new one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        if (adTask != null) {
            adTimer.cancel();
            adTimer.purge();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null author becomes "R" on resume; fragments that already exist keep the value they
        // were given.
        if (author == null)
            author = "R";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Try to show an interstitial right away and then every minute.
        adTimer = new Timer();
        // A new Timer is needed on every start, because onStop cancels the previous one and a
        // cancelled Timer rejects new tasks.
        adTask = new ReaderAdTask(ReaderSubsActivity.this);
        adTimer.schedule(adTask, 0, 60000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticks while the screen is hidden; purge removes the cancelled tasks from the
        // timer's queue.
        if (adTask != null) {
            adTimer.cancel();
            adTimer.purge();
        }
    }

    /**
     * Serves the fixed fragment list built by getPagerAdapter; getItem returns the list entry for
     * a position, so the tab listeners receive the same instances the list holds.
     */
    class ReaderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private final List<android.support.v4.app.Fragment> fragments;

        ReaderPagerAdapter(final android.support.v4.app.FragmentManager fm,
                                   final List<android.support.v4.app.Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        // Number of pages.
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Positions follow the order of the fragment list: 0 shows the static title, 1 and 2
            // use string resources, and any other position falls back to the superclass, which
            // returns null.
            switch (position) {
                case 0:
                    return ReaderSubsActivity.title;
                case 1:
                    return getString(R.string.title);
                case 2:
                    return getString(R.string.indexed);
                default:
                    return super.getPageTitle(position);
            }
        }

        // Fragment shown on the given page.
        @Override
        public android.support.v4.app.Fragment getItem(final int position) {
            return fragments.get(position);
        }
    }

    /**
     * Extends TrendRefreshable, so a page that implements it also passes TrendTabListener's check;
     * ReaderTabListener calls refresh when that page's tab is reselected.
     */
    public interface ReaderRefreshable extends TrendSubsActivity.TrendRefreshable {
        void refresh();
    }
}
