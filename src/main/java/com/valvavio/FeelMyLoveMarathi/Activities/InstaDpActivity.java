/*
 * Browses a site in a WebView, starting from the title of the static config item, and lets the
 * user save, share or copy text from media picked while browsing. Listeners on four buttons, a
 * WebViewClient and a download listener call back into this activity and share its public string
 * fields as state. downloadAndShare chooses a file name and MIME type from the URL and runs
 * MediaDownloadTask on a thread. Other methods start threads for three upload tasks and for text
 * recognition on an image. Back walks history and tries an interstitial on every fifth step,
 * counted app-wide; onResume shows a hint for the first two resumes; onStart and onStop run
 * InstaDpTimerTask every 60 seconds.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionManager;
import com.valvavio.HeartWillGoOn.R;

import java.util.Timer;
import java.util.TimerTask;

public class InstaDpActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Static, but onCreate overwrites it from config on every creation.
     */
    public static String startUrl = null;

    private PermissionManager.PermissionRequest permissionRequest;
    public String currentUrl = "";

    public String handledImageUrl = "";
    public String handledVideoUrl = "";

    /**
     * Set to true in onCreate, before any page has finished loading.
     */
    boolean pageLoaded = false;

    public String mediaTag = "m";

    AdView adView;

    /**
     * Must be assigned before this activity is created: onCreate calls config.getTitle() with no
     * null check, so a null config throws there.
     */
    public static QuoteItem config;

    public String lastVideoUrl = "";
    public String lastImageUrl = "";

    public String videoSuffix = "v";
    public String videoTag = "V";

    public String moodTag = "sad";



//تعريف المتغيرات
    public String hostPart1 = "gr";
    public String hostPart2 = "am";

    public String siteDomain = "shayari.world";
    public String pendingUrl = "";
    String recognizedText;

    private Timer timer;
    private TimerTask timerTask;


    /**
     * Replaces any earlier interstitial with a new one and starts loading it.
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
        interstitialAd.setAdListener(new InterstitialAdListener(this));

        return interstitialAd;
    }

    /**
     * Shows the ad only when one is loaded; otherwise it begins a load that a later call can show.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {
            initInterstitial();
        }
    }

    private InterstitialAd interstitialAd;


    /**
     * True only if the permission is already held. Otherwise the answer arrives later through the
     * two handlers under request code 2.
     */
    private boolean requestWritePermission() {
        permissionRequest = PermissionManager.with(InstaDpActivity.this).permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.onGranted(new StorageGrantedHandler(InstaDpActivity.this));
        permissionRequest.onDenied(new StorageDeniedHandler(InstaDpActivity.this));
        permissionRequest.setRequestCode(2);

        return permissionRequest.granted();
    }


    /**
     * The thread is started and not kept, so the upload runs without any handle for waiting on or
     * stopping it.
     */
    public void uploadImageInBackground(String imageUrl) {


        Thread t = new Thread(new ImageUploadTask(InstaDpActivity.this, imageUrl));
        t.start();

    }


    public void uploadDraftInBackground(String text, String imageUrl) {


        Thread t = new Thread(new DraftImageUploadTask(InstaDpActivity.this, text, imageUrl));
        t.start();

    }


    public boolean downloadAndShare(String mediaUrl, String title, int Num) {
        if (requestWritePermission()) {
            String type = "image/*";
            String saveName;
            if (mediaUrl.contains(".mp4")) {
                saveName = title + title + ".mp4";
                type = "video/*";
            } else {

                saveName = title + title + ".jpg";
            }

            // Num 1 gets the app-opening toast; every other value gets the generic downloading
            // toast.
            if (Num == 1)
                Toast.makeText(InstaDpActivity.this, "Please Wait..Opening WhatsApp", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(InstaDpActivity.this, "Please Wait.. downloading", Toast.LENGTH_SHORT).show();

            Thread t = new Thread(new MediaDownloadTask(InstaDpActivity.this, mediaUrl, saveName, Num, type));
            t.start();

            // The folder toasts appear only for Num other than 1 and 2. A URL with neither
            // extension shows no folder toast, and one containing both shows both.
            if (mediaUrl.contains(".mp4")) {
                if (Num != 1&& Num != 2)
                    Toast.makeText(InstaDpActivity.this, "Video Downloadig to " + getString(R.string.appNameEnglish) + ", 2 mins....", Toast.LENGTH_SHORT).show();
            }


            if (mediaUrl.contains(".jpg")) {
                if (Num != 1 &&Num != 2)
                    Toast.makeText(InstaDpActivity.this, "Image Downloadig to " + getString(R.string.appNameEnglish) + ", 1 min....", Toast.LENGTH_SHORT).show();
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * The task receives imageUrl before profileUrl, the reverse of this method's parameter order.
     */
    public void uploadProfileInBackground(String profileUrl, String imageUrl) {

        Thread t = new Thread(new ProfileImageUploadTask(InstaDpActivity.this, imageUrl, profileUrl));
        t.start();

    }

    // دالة الإنشاء
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set. The fallback below applies only when the config's title
        // is null.
        startUrl = config.getTitle();

        setContentView(R.layout.activity_main4);

        if (startUrl == null)
            startUrl = "https://WWW." + getString(R.string.button_edit1) + getString(R.string.button_edit2) + hostPart1 + hostPart2 + getString(R.string.button_dt) + "/" + siteDomain + "/";

        webView = findViewById(R.id.webview);

        webView.loadUrl(startUrl );
        WebSettings settings = webView.getSettings();

        final ImageView save = findViewById(R.id.save);

        final ImageView like = findViewById(R.id.like);
        final ImageView share = findViewById(R.id.share);
        final ImageView copy = findViewById(R.id.copy);

        like.setOnClickListener(new DpWhatsAppClickListener(InstaDpActivity.this));





        share.setOnClickListener(new DpShareClickListener(InstaDpActivity.this));

        copy.setOnClickListener(new DpCopyTextClickListener(InstaDpActivity.this));

        save.setOnClickListener(new DpSaveClickListener(InstaDpActivity.this));

        // Marks the screen ready and clears the shared URL state, so nothing picked on an earlier
        // visit is reused.
        pageLoaded = true;
        currentUrl = "";
        pendingUrl = "";

        Toast.makeText(getApplicationContext(), "Started", Toast.LENGTH_SHORT).show();


        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new InterceptingWebViewClient(InstaDpActivity.this));

        // This is the only download listener this activity sets.
        webView.setDownloadListener(new DownloadStartListener(InstaDpActivity.this));
        adView = this.findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onDestroy() {

        // Both fields are set together in onStart, so this guard also implies that timer is
        // non-null.
        if (timerTask != null) {
            timer.cancel();
            timer.purge();
        }

        super.onDestroy();
    }


    /**
     * The argument is ignored; each call stores 99 under "PermiGrant", synchronously through
     * commit.
     */
    final void markPermissionGranted(String permissionType) {
        SharedPreferences preferences = getSharedPreferences("permission_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("PermiGrant", 99);
        editor.commit();
    }

    /**
     * showToasts is passed to the recognizer unchanged; the thread is not kept.
     */
    void recognizeTextInBackground(final String imageUrl, final boolean showToasts) {
        Thread t = new Thread(new ImageTextRecognizer(InstaDpActivity.this, imageUrl, showToasts));
        t.start();
    }

    void onPermissionDenied(String permissionType) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                // dpBackCount is an app-wide static, so the fifth, tenth and later back steps try
                // an interstitial even when they are counted across separate visits.
                ApplicationContext.dpBackCount++;
                if (ApplicationContext.dpBackCount%5 == 0)
                    showInterstitial();

            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences pref1 = getSharedPreferences("dp_prefs", Context.MODE_PRIVATE);
        // Counter states: -1 (first run) shows the hint and stores 14; 14 shows it again and
        // stores 134; 134 shows nothing. The hint appears on the first two resumes only.
        int value1 = pref1.getInt("dpclicked", -1);

        if (value1 != 134) {
            new AlertDialog.Builder(InstaDpActivity.this)
                    .setIcon(R.drawable.ic_share_grey)
                    .setTitle(R.string.app_name)
                    .setMessage("First click on Image or play Video and then click on Download or whatsapp button to share it ")
                    .setPositiveButton("OK,Got it.", new InstaDpClickListener(InstaDpActivity.this))
                    .show();

        }

        if (value1 == -1) {
            getSharedPreferences("dp_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=pref1.edit();
            editor.putInt("dpclicked", 14);
            editor.commit();
        }

        if (value1 == 14) {
            getSharedPreferences("dp_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=pref1.edit();
            editor.putInt("dpclicked", 134);
            editor.commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        try {

            // A new Timer is needed on each start because onStop cancels the old one. A delay of 0
            // runs the task at once, then every 60000 ms.
            timer = new Timer();
            timerTask = new InstaDpTimerTask(this);
            timer.schedule(timerTask, 0, 60000);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops InstaDpTimerTask while the activity is hidden; the next onStart schedules a new
        // one.
        if (timerTask != null) {
            timer.cancel();
            timer.purge();
        }

    }

}
