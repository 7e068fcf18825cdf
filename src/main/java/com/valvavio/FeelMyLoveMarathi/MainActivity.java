/*
 * Builds seven fragment pages and hands them, with the home_tabs titles, to TabPagesAdapter behind
 * a scrollable TabLayout. A Timer started in onStart and cancelled in onStop runs MainPollTask
 * every minute. The interstitial is loaded on demand by showInterstitialAd.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.Fragments.AllImagesFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.FeedFragment2;
import com.valvavio.FeelMyLoveMarathi.Fragments.FeedFragment3;
import com.valvavio.FeelMyLoveMarathi.Fragments.FeedFragment4;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImageFeedFragment2;
import com.valvavio.FeelMyLoveMarathi.Fragments.MySiteFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.RecyclerCardFragment;
import com.valvavio.FeelMyLoveMarathi.widgets.WPViewPager;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The launcher: the home rows, then the home tabs of status and picture feeds. Tapping the selected tab again refreshes its page.
 */
public class MainActivity extends AppCompatActivity {

    WPViewPager viewPager;
    TabPagesAdapter pagerAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity_subs);

        List<Fragment> pages = new ArrayList<>();
        pages.add(MySiteFragment.newInstance());
        pages.add(RecyclerCardFragment.newInstance("All"));
        pages.add(AllImagesFragment.newInstance("All"));
        pages.add(FeedFragment4.newInstance("All", null, null));
        pages.add(FeedFragment2.newInstanceWithFilter("All"));
        pages.add(FeedFragment3.newInstance("All"));
        pages.add(ImageFeedFragment2.newInstance("All"));
        pagerAdapter = new TabPagesAdapter(getSupportFragmentManager(), pages, getResources().getStringArray(R.array.home_tabs));

        viewPager = findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive, so up to three feed fragments hold
        // views at once.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(android.support.v4.content.ContextCompat.getColor(this, R.color.blue_light),
                android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        tabLayout.setupWithViewPager(viewPager);
        // Extending ViewPagerOnTabSelectedListener keeps normal page switching on select; only
        // reselection is overridden.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Fragment page = pagerAdapter.getItem(tab.getPosition());
                // Only pages that implement Refreshable react; the others ignore a second tap.
                if (page instanceof Refreshable) {
                    ((Refreshable) page).refresh();
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());

        // Until yesclicked holds 13486, the dialog shows on every create, rotations included; the
        // Later button stores nothing, so the dialog comes back.
        if (getSharedPreferences("your_prefs", MODE_PRIVATE).getInt("yesclicked", 0) != 13486) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate_yes, new RateAppDialogListener(this))
                    .setNegativeButton(R.string.rate_later, null)
                    .show();
        }
    }

    /**
     * Asks for a fresh interstitial; called again whenever one closes.
     */
    void loadAd() {
        // A new InterstitialAd is made on each call, replacing the old object and its listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial once it has loaded, else starts a load.
     */
    void showInterstitialAd() {
        // A null ad, before the first load, or one still loading starts a load instead, so the
        // first call never shows an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new Timer is made on each start, because a cancelled Timer cannot be scheduled again.
        // The task runs at once and then every 60000 ms.
        timer = new Timer();
        timerTask = new MainPollTask(this);
        timer.schedule(timerTask, 0, 60000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the polling while the activity is hidden; purge drops the cancelled task from the
        // queue.
        timer.cancel();
        timer.purge();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner ad before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Implemented by pages that can reload themselves when their tab is tapped again.
     */
    public interface Refreshable {
        void refresh();
    }
}
