/*
 * Activity hosting nameFragment with a banner ad and a timed interstitial. onStart creates a Timer
 * that fires AdRefreshTask at once and then every 60 seconds; each tick, on the UI thread, shows
 * the interstitial if it is loaded or else builds and loads a new one. NameAdListener reloads
 * after each ad is closed. onStop and onDestroy cancel the timer, and every onStart builds a fresh
 * one because a cancelled Timer cannot be scheduled again.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.Fragments.nameFragment;
import com.valvavio.HeartWillGoOn.R;

import java.util.Timer;
import java.util.TimerTask;

public class nameActivity extends AppCompatActivity {
    AdView adView;
    private TimerTask refreshTask;
    private Timer refreshTimer;
    private InterstitialAd interstitialAd;

    /**
     * Replaces the interstitial with a new instance before loading, so each call discards any ad
     * that was loaded but not yet shown.
     */
    final void reloadAd() {
        this.interstitialAd = createInterstitialAd();
        loadAdRequest();
    }

    private void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        this.interstitialAd.loadAd(builder.build());
    }

    private InterstitialAd createInterstitialAd() {
        // Sets the field as well as returning it, so reloadAd's assignment stores the same object
        // and loadAdRequest sees it.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.interstitialAd.setAdListener(new NameAdListener(this));
        return this.interstitialAd;
    }
    
    /**
     * If there is no ad, or isLoaded() reports it is not available, a reload is requested instead
     * of showing.
     */
    final void showAdOrReload() {
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            reloadAd();
        } else {
            this.interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.name_container, new nameFragment()).commit();
        }
        this.adView = findViewById(R.id.adView1);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        // refreshTask is non-null only once onStart has also set refreshTimer; calling cancel on a
        // Timer already cancelled in onStop has no effect.
        if (this.refreshTask != null) {
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            this.refreshTimer = new Timer();
            this.refreshTask = new AdRefreshTask(this);
            // With delay 0 the first tick is immediate: on first start the interstitial is still
            // null, so that tick only begins loading, and a tick 60 seconds later can show it.
            this.refreshTimer.schedule(this.refreshTask, 0, 60000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.refreshTask != null) {
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
        }
    }
}
