/*
 * Shows search results for searchTerm in a two-tab pager. onCreate builds the quote page and the
 * picture page from the term, ties the tabs to the pager, titles the toolbar with the term, and
 * hands the back button, tab events and page events to listeners that each get the activity. While
 * the screen is visible, a Timer runs SearchPollTask at once and then every minute, from onStart
 * until onStop. showInterstitialAd and loadAd share the interstitialAd field.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImageSubsFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.SearchingFragment;
import com.valvavio.FeelMyLoveMarathi.widgets.WPViewPager;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Search results for the static searchTerm, which a caller sets before starting the activity: the
 * matching quotes on the first tab, the matching pictures on the second.
 */
public class SearchSubsActivity extends AppCompatActivity {

    /**
     * Read only in onCreate, for the two pages and the toolbar title, so a caller must set it
     * before the activity starts; changing it later leaves an open screen as it was.
     */
    public static String searchTerm = "";

    WPViewPager viewPager;
    TabPagesAdapter pagerAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private Timer timer;
    private TimerTask timerTask;

    final TabPagesAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity_subs);

        List<Fragment> pages = new ArrayList<>();
        pages.add(SearchingFragment.newInstance(searchTerm));
        pages.add(ImageSubsFragment.newInstance(searchTerm));
        // TabPagesAdapter looks titles up by position, so R.array.search_tabs needs at least two
        // entries, in the same order as the pages.
        pagerAdapter = new TabPagesAdapter(getSupportFragmentManager(), pages, getResources().getStringArray(R.array.search_tabs));

        viewPager = findViewById(R.id.viewpager);
        // With two pages, a limit of one keeps both pages alive, so switching tabs rebuilds
        // neither search.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabTextColors(android.support.v4.content.ContextCompat.getColor(this, R.color.blue_light),
                android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SearchBackClickListener(this));
        // Non-null here only because setSupportActionBar ran just above.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(searchTerm);
        tabLayout.setOnTabSelectedListener(new SearchTabSelectedListener(this));
        viewPager.addOnPageChangeListener(new SearchPageChangeListener(this));

        adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks for a fresh interstitial; called again whenever one closes.
     */
    void loadAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new SearchAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial once it has loaded, else starts a load.
     */
    void showInterstitialAd() {
        // interstitialAd is null until loadAd first runs, so a first call only starts a load and
        // shows nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new Timer on each start, because a Timer takes no new tasks once it has been cancelled
        // in onStop.
        timer = new Timer();
        timerTask = new SearchPollTask(this);
        // The task runs on the Timer's own background thread, not on the main thread.
        timer.schedule(timerTask, 0, 60000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel stops further runs, and purge drops the cancelled task from the queue.
        timer.cancel();
        timer.purge();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    public interface Refreshable {
        void refresh();
    }
}
