/*
 * Shows one category's images in a three-tab pager, with a banner ad and on-demand interstitials.
 * onCreate reads the static categoryTitle and categoryName, falling back to string resources when
 * they are null. It passes categoryName to each of the three fragments and uses categoryTitle as
 * the first tab's label. getPagerAdapter builds the adapter lazily, once per activity instance.
 * onStart schedules ImagesAdTask on a fresh Timer that fires at once and then every 60 seconds,
 * and onStop and onDestroy cancel that Timer.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.Fragments.CategoryImagesFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImageListFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImagesCategoryFragment;
import com.valvavio.FeelMyLoveMarathi.widgets.WPViewPager;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ImagesSubsActivity extends AppCompatActivity {

    /**
     * Static, so a value set before launch persists across instances in the same process; onCreate
     * fills in a default only when it is null.
     */
    public static String categoryTitle = null;
    public static String categoryName = null;

    WPViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    private AdView adView;

    private Timer timer;
    private TimerTask timerTask;

    private InterstitialAd interstitialAd;

    /**
     * The fragment list is built only on the first call, so the three pages keep whatever
     * categoryName held at that moment. Changing the static afterward needs a new activity
     * instance.
     */
    final ImagesSubsActivity.TabPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            final List<android.support.v4.app.Fragment> pages = new ArrayList<>();
            pages.add(ImagesCategoryFragment.newInstance(categoryName));
            pages.add(CategoryImagesFragment.newInstance(categoryName));
            pages.add(ImageListFragment.newInstance(categoryName));
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            pagerAdapter =
                    new ImagesSubsActivity.TabPagerAdapter(fragmentManager, pages);
        }
        return pagerAdapter;
    }

    /**
     * Replaces any earlier interstitial with a new instance and requests an ad for it at once;
     * nothing is shown here.
     */
    final void initInterstitial() {
        interstitialAd = createInterstitial();
        loadAdRequest();
    }

    private void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.setRequestAgent("android_studio:ad_template");

        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    private InterstitialAd createInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new ImagesAdListener( this));

        return interstitialAd;
    }

    /**
     * When no ad is ready, this call only starts a load. The first call usually shows nothing, and
     * a later call can show the loaded ad.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {
            initInterstitial();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reader_activity_subs);

        if (categoryTitle == null)
            categoryTitle = getString(R.string.Romantic);
        if (categoryName == null)
            categoryName = getString(R.string.romCat);

        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(getPagerAdapter());

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(android.support.v4.content.ContextCompat.getColor(this, R.color.blue_light),
                android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are created from the adapter, so their labels come from
        // TabPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new ImagesBackListener(this));
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setElevation(0.0F);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(categoryTitle);
        }
        tabLayout.setOnTabSelectedListener(new ImagesTabListener(this));
        viewPager.addOnPageChangeListener(new ImagesPageListener(this));

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView1);

        AdRequest.Builder builder = new AdRequest.Builder();

        builder.setRequestAgent("android_studio:ad_template");

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // The guard tests timerTask but cancels timer; onStart sets both together, so after any
        // onStart both are non-null, and Timer.cancel may be called more than once.
        if (timerTask != null) {
            timer.cancel();
            timer.purge();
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
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new Timer is needed on each start because a cancelled Timer cannot schedule again. A
        // delay of 0 runs the task immediately, then every 60000 ms.
        timer = new Timer();
        timerTask = new ImagesAdTask(this);
        timer.schedule(timerTask, 0, 60000);
    }
    @Override
    protected void onStop() {
        super.onStop();

        if (timerTask != null) {
            timer.cancel();
            timer.purge();
        }

    }


    /**
     * Serves a fixed fragment list. FragmentPagerAdapter keeps its fragments in the
     * FragmentManager, so getItem is consulted only when no fragment for that position is attached
     * yet.
     */
    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> pages;

        TabPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, List<android.support.v4.app.Fragment> pages) {
            super(fragmentManager);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 have fixed labels, and position 0 shows the current categoryTitle.
            // Any other position falls back to the superclass, which returns null.
            switch (position) {
                case 0:
                    return categoryTitle;
                case 1:
                    return getString(R.string.dble);
                case 2:
                    return getString(R.string.triple);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return pages.get(position);
        }

    }


    public interface OnFinishListener {
        void onFinished();
    }
}
