/*
 * Hosts a WebView that browses a site whose address is assembled at runtime, and downloads or
 * shares media the user picks while browsing. Listeners on three buttons, a WebViewClient and a
 * download listener call back into this activity and share its public string fields as state.
 * downloadAndShare checks the storage permission, then hands each download to a MediaDownloadTask2
 * thread; submitInBackground runs a SubmitImageTask thread. The back key walks WebView history,
 * and onResume shows a usage hint driven by a stored counter. onStart and onStop run
 * InstaTimerTask every 60 seconds.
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
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionManager;
import com.valvavio.HeartWillGoOn.R;

import java.util.Timer;
import java.util.TimerTask;

public class InstaActivity extends AppCompatActivity {

    private WebView webView;

    AdView adView ;

    private PermissionManager.PermissionRequest permissionRequest ;
    /**
     * Mutable state that the helper classes read and write; onCreate resets it, together with
     * currentUrl, to empty.
     */
    public String pendingUrl = "";



    /**
     * Static, so once onCreate builds it, later instances in this process reuse the same URL.
     */
    public static String homeUrl = null;
//تعريف المتغيرات
    public String hostPart1 = "gr";
    public String hostPart2 = "am";

    public String mediaFolder = "status_videos";
    public String currentUrl = "";
    public String lastVideoUrl = "";
    public String lastImageUrl = "";
    public String videoTag = "v";
    public String mediaTag = "m";
    public String handledVideoUrl = "";

    private Timer timer;
    private TimerTask timerTask;


    /**
     * Does nothing, so a denial changes no state.
     */
    void onPermissionDenied(String permissionType) {
    }

    /**
     * The argument is ignored; every call stores the same value, 99, under "PermiGrant". commit
     * writes synchronously.
     */
    void markPermissionGranted(String permissionType) {
        SharedPreferences.Editor editor = getSharedPreferences("permission_prefs", MODE_PRIVATE).edit();
        editor.putInt("PermiGrant", 99);
        editor.commit();
    }

    /**
     * Discards any earlier interstitial, builds a new one and starts loading it.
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
        interstitialAd.setAdListener(new InstaAdListener(this));

        return interstitialAd;
    }
    /**
     * Shows the ad only when one is loaded; otherwise it starts a fresh load for a later call.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {
            initInterstitial();
        }
    }
    /**
     * Declared after the methods that use it, which Java allows for fields.
     */
    private InterstitialAd interstitialAd;

    /**
     * Returns whether the permission is held now. The answer arrives later through the granted and
     * denied tasks under request code 2, so callers wait for the user's answer.
     */
    private boolean requestWritePermission() {
        permissionRequest = PermissionManager.with(InstaActivity.this).permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.onGranted(new GrantStoragePermissionTask(InstaActivity.this));
        permissionRequest.onDenied(new DenyStoragePermissionTask(InstaActivity.this));
        permissionRequest.setRequestCode(2);

        return permissionRequest.granted();
    }


    /**
     * The task receives imageUrl before profileUrl, the reverse of this method's parameter order.
     * The thread is not kept or joined.
     */
    public void submitInBackground(String profileUrl, String imageUrl) {
        Thread t = new Thread(new SubmitImageTask(InstaActivity.this, imageUrl, profileUrl));
        t.start();
    }


    /**
     * A URL containing ".mp4" is saved as title+title+".mp4" and anything else as
     * title+title+".jpg", so title "x" gives "xx.mp4". Num 1 announces WhatsApp, and Num 1 or 2
     * suppresses the folder toast. Each call starts its own download thread, and no handle to it
     * is kept.
     */
    public boolean downloadAndShare(String mediaUrl, String title, int Num) {
        // When the permission is not held yet, nothing is downloaded on this call and false is
        // returned.
        if (requestWritePermission()) {
            if (mediaUrl.contains(".mp4")) {
                String saveName = title + title + ".mp4";
                if (Num == 1) {
                    Toast.makeText(InstaActivity.this, "Please Wait..Opening WhatsApp", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(InstaActivity.this, "Please Wait.. downloading", Toast.LENGTH_SHORT).show();

                Thread t = new Thread(new MediaDownloadTask2(InstaActivity.this, mediaUrl, saveName, Num));
                t.start();

                // Inside this branch the URL always contains ".mp4", so callers with Num other
                // than 1 and 2 always see the video toast. A URL that also contains ".jpg" shows
                // the image toast as well.
                if (mediaUrl.contains(".mp4")) {
                    if (Num != 1&& Num != 2)
                        Toast.makeText(InstaActivity.this, "Video Downloadig to " +  getString(R.string.appNameEnglish) + " Folder,2 mins....", Toast.LENGTH_SHORT).show();
                }
                if (mediaUrl.contains(".jpg")) {
                    if (Num != 1 &&  Num != 2)
                        Toast.makeText(InstaActivity.this, "Image Downloadig to " + getString(R.string.appNameEnglish) + " Folder,1 min....", Toast.LENGTH_SHORT).show();
                }



            } else {

                String saveName = title + title + ".jpg";
                if (Num == 1) {
                    Toast.makeText(InstaActivity.this, "Please Wait..Opening WhatsApp", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(InstaActivity.this, "Please Wait.. downloading", Toast.LENGTH_SHORT).show();

                Thread t = new Thread(new MediaDownloadTask2(InstaActivity.this, mediaUrl, saveName, Num));
                t.start();

                // This branch is reached only when the URL lacks ".mp4", so this test never
                // passes. Only the image toast can appear here, and a URL with neither extension
                // shows no folder toast.
                if (mediaUrl.contains(".mp4")) {
                    if (Num != 1&& Num != 2)
                        Toast.makeText(InstaActivity.this, "Video Downloadig to " + getString(R.string.appNameEnglish) + " Folder,2 mins....", Toast.LENGTH_SHORT).show();
                }
                if (mediaUrl.contains(".jpg")) {
                    if (Num != 1 && Num != 2)
                        Toast.makeText(InstaActivity.this, "Image Downloadig to " + getString(R.string.appNameEnglish) + " Folder,1 min....", Toast.LENGTH_SHORT).show();
                }


            }

            return true;
        } else {
            return false;
        }
    }


    // دالة الإنشاء
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);




        if (homeUrl == null)
            homeUrl = "https://WWW." + getString(R.string.button_edit1) + getString(R.string.button_edit2) + hostPart1 + hostPart2 + getString(R.string.button_dt) + "/" + mediaFolder + ".1/";


        webView = findViewById(R.id.webview);
        webView.loadUrl(homeUrl );
        WebSettings settings = webView.getSettings();



        final ImageView save = findViewById(R.id.save);
        final ImageView like = findViewById(R.id.like);

        final ImageView share = findViewById(R.id.share);

        like.setOnClickListener(new InstaWhatsAppClickListener(InstaActivity.this));


        save.setOnClickListener(new InstaSaveClickListener(InstaActivity.this));




        // Clears the shared URL state, so media picked on an earlier visit is not reused.
        pendingUrl = "";
        currentUrl = "";

        Toast.makeText(getApplicationContext(), "Started", Toast.LENGTH_SHORT).show();


        share.setOnClickListener(new InstaShareClickListener(InstaActivity.this));

        settings.setDomStorageEnabled(true);

        // Pages rely on JavaScript and DOM storage; both are switched on before the client and
        // download listener are attached.
        settings.setJavaScriptEnabled(true);


        webView.setWebViewClient(new MainWebViewClient(InstaActivity.this));


        webView.setDownloadListener(new InstaDownloadListener(InstaActivity.this));


        // A WebView holds one DownloadListener, so this replaces the one set above; only
        // InstaDownloadListener receives downloads.
        webView.setDownloadListener(new InstaDownloadListener(InstaActivity.this));



        adView  = this.findViewById(R.id.adView1);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. videoBackCount is an app-wide static counter, so every
        // 4th back step, counted across screens, tries an interstitial.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();

                ApplicationContext.videoBackCount++;
                if (ApplicationContext.videoBackCount%4 == 0)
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

        // Counter states: -1 (first run) shows the hint and stores 13; 13 shows it again and
        // stores 1348; 1348 shows nothing. So the hint appears on the first two resumes only.
        SharedPreferences pref1 = getSharedPreferences("vid_prefs", Context.MODE_PRIVATE);
        int value1 = pref1.getInt("vidclicked", -1);

        if (value1 != 1348) {
            new AlertDialog.Builder(InstaActivity.this)
                    .setIcon(R.drawable.ic_share_grey)
                    .setTitle(R.string.app_name)
                    .setMessage("First play Video or click on Image and then click on Download or whatsapp button to share it ")
                    .setPositiveButton("OK,Got it.", new InstaDialogListener(InstaActivity.this))
                    .show();

        }

        if (value1 == -1) {
            getSharedPreferences("vid_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=pref1.edit();
            editor.putInt("vidclicked", 13);
            editor.commit();
        }

        if (value1 == 13) {
            getSharedPreferences("vid_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=pref1.edit();
            editor.putInt("vidclicked", 1348);
            editor.commit();
        }


    }
    @Override
    protected void onStart() {
        super.onStart();

        try {

            // A new Timer is created on each start, because onStop cancels the previous one and a
            // cancelled Timer cannot schedule again.
            timer = new Timer();
            timerTask = new InstaTimerTask(this);
            timer.schedule(timerTask, 0, 60000);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling here stops InstaTimerTask while the activity is not visible; onStart starts
        // it again.
        if (timerTask != null) {
            timer.cancel();
            timer.purge();
        }

    }

}
