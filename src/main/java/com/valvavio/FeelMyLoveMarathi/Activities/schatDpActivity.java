/*
 * Activity that browses a site in a WebView and lets the user save its images and videos. onCreate
 * builds homeUrl once per process, configures the WebView and attaches ImageVideoWebViewClient,
 * which records media URLs in the public fields, and SchatDownloadListener, which downloads files
 * and hands image URLs to sendUrlAsync. Interstitials run as in nameActivity: a Timer from onStart
 * calls showAdOrReload every 60 seconds, SchatAdListener reloads after close, and each fifth back
 * navigation also calls it. onResume shows a usage hint on the first two resumes, tracked in
 * preferences.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.HeartWillGoOn.R;

import java.util.Timer;
import java.util.TimerTask;

public class schatDpActivity extends AppCompatActivity {
    /**
     * Static, so it is built by the first instance in a process and reused by every later one.
     */
    public static String homeUrl = null;
    public static String savedUrl;
    AdView adView;
    private WebView webView;
    private TimerTask refreshTask;
    private Timer refreshTimer;
    /**
     * Read by ImageVideoWebViewClient to decide whether to record media URLs.
     */
    boolean interceptEnabled = false;
    public String currentUrl = "";
    /**
     * Most recent image URL handled by SchatDownloadListener, compared there to skip an immediate
     * repeat download.
     */
    public String lastSavedImageUrl = "";
    /**
     * urlSegmentA, urlSegmentB and siteDomain are joined with string resources to form homeUrl in
     * onCreate.
     */
    public String urlSegmentA = "gr";
    public String urlSegmentB = "am";
    public String siteDomain = "sample.page";
    public String pendingText = "";
    public String pathLetterE = "V";
    public String pathLetterF = "m";
    public String pathLetterG = "v";
    public String lastVideoUrl = "";
    public String lastImageUrl = "";
    public String defaultCategory = "sad";
    private InterstitialAd interstitialAd;

    /**
     * Replaces the interstitial with a fresh instance and starts loading it, dropping any unshown
     * ad.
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
        // Sets the field and returns it, so the assignment in reloadAd stores the same instance
        // that loadAdRequest uses.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.interstitialAd.setAdListener(new SchatAdListener(this));
        return this.interstitialAd;
    }
    
    final void showAdOrReload() {
        // A null or not yet loaded ad triggers a reload instead of a show, so an early timer tick
        // only starts loading.
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            reloadAd();
        } else {
            this.interstitialAd.show();
        }
    }

    public void sendUrlAsync(String imageUrl) {
        // Each call starts a new thread running SchatDpPostTask with the URL, so the download
        // listener returns without waiting for it.
        new Thread(new SchatDpPostTask(this, imageUrl)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc);
        // Later instances skip this and keep the earlier value even if the fields or resources
        // differ.
        if (homeUrl == null) {
            homeUrl = "https://WWW." + getString(R.string.button_edit1) + getString(R.string.button_edit2) + this.urlSegmentA + this.urlSegmentB + getString(R.string.button_dt) + "/" + this.siteDomain + "/";
        }
        this.webView = findViewById(R.id.webview);
        this.webView.loadUrl(homeUrl);
        WebSettings webSettings = this.webView.getSettings();
        // Enables URL recording in ImageVideoWebViewClient and clears values held from earlier
        // use.
        this.interceptEnabled = true;
        this.currentUrl = "";
        this.pendingText = "";
        Toast.makeText(getApplicationContext(), "Started", Toast.LENGTH_SHORT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Cache and database files go under the app's private files directory.
        this.webView.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // URL recording and downloads both depend on these two hooks being attached.
        this.webView.setWebViewClient(new ImageVideoWebViewClient(this));
        this.webView.setDownloadListener(new SchatDownloadListener(this));
        this.adView = findViewById(R.id.adView1);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        if (this.refreshTask != null) {
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a key-down of the back key is handled here. Other events get the default behaviour.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back steps through the WebView history while there is any; the counter is static on
        // ApplicationContext, so it carries across instances and counts 5, 10, 15 trigger the ad
        // check.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            ApplicationContext.dpBackCount++;
            if (ApplicationContext.dpBackCount % 5 == 0) {
                showAdOrReload();
            }
        } else {
            // With no history left, back closes the activity; returning true marks the key as
            // handled either way.
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("dp_prefs", MODE_PRIVATE);
        // -1 means nothing is stored yet. Over successive resumes the value goes -1, then 14, then
        // 134; the dialog shows while it is not 134, so it appears on the first two resumes only.
        int launchCount = prefs.getInt("dpclicked", -1);
        if (launchCount != 134) {
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_share_grey).setTitle(R.string.app_name).setMessage(" click on Download button to save image and video ").setPositiveButton("OK,Got it.", new SchatDpClickListener(this)).show();
        }
        // Both checks test the value read at the top, so one resume advances the stored value by
        // at most one step.
        if (launchCount == -1) {
            getSharedPreferences("dp_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("dpclicked", 14);
            editor.commit();
        }
        if (launchCount == 14) {
            getSharedPreferences("dp_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putInt("dpclicked", 134);
            editor2.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            this.refreshTimer = new Timer();
            this.refreshTask = new SchatRefreshTask(this);
            // Fires immediately and then every 60000 ms until onStop or onDestroy cancels the
            // timer.
            this.refreshTimer.schedule(this.refreshTask, 0, 60000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the timer on leaving the foreground; onStart makes a new one, since a cancelled
        // Timer cannot be reused.
        if (this.refreshTask != null) {
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
        }
    }
}
