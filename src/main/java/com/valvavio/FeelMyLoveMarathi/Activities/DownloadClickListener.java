package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

/**
 * Downloads with mode 3 only the first time an item is seen; repeat taps just show a toast.
 */
class DownloadClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    DownloadClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        long millis = System.currentTimeMillis() / 1000;
        // For video, the download and copy happen only when pendingCaption is new; otherwise the
        // user is told it is already saved.
        if (this.activity.currentUrl.contains(".mp4")) {
            InstaDpActivity instaDpActivity = this.activity;
            if (!instaDpActivity.pendingMediaType.contentEquals(instaDpActivity.pendingCaption)) {
                InstaDpActivity instaDpActivity2 = this.activity;
                instaDpActivity2.copyInBackground(instaDpActivity2.pendingCaption, instaDpActivity2.pendingShareText);
                InstaDpActivity instaDpActivity3 = this.activity;
                // Mode 3 is passed only here and below, so the download runs once per distinct
                // video caption.
                instaDpActivity3.downloadAndShare(instaDpActivity3.currentUrl, String.valueOf(millis), 3);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Downloaded to - " + this.activity.getString(R.string.appNameEnglish) + " Folder", 1).show();
            }
            InstaDpActivity instaDpActivity4 = this.activity;
            instaDpActivity4.pendingMediaType = instaDpActivity4.pendingCaption;
            return;
        }
        InstaDpActivity instaDpActivity5 = this.activity;
        // For images, the download is skipped when currentUrl equals the last downloaded URL.
        if (!instaDpActivity5.pendingFileName2.contentEquals(instaDpActivity5.currentUrl)) {
            InstaDpActivity instaDpActivity6 = this.activity;
            instaDpActivity6.loadInBackground(instaDpActivity6.currentUrl);
            InstaDpActivity instaDpActivity7 = this.activity;
            instaDpActivity7.downloadAndShare(instaDpActivity7.currentUrl, String.valueOf(millis), 3);
            this.activity.downloadInBackground(this.activity.currentUrl, false);
        } else {
            // Repeat tap on the same URL: nothing is downloaded again, only the folder message is
            // shown.
            Toast.makeText(this.activity.getApplicationContext(), "Downloaded to - " + this.activity.getString(R.string.appNameEnglish) + " Folder", 1).show();
        }
        InstaDpActivity instaDpActivity8 = this.activity;
        // Updated after every tap, so this is the URL that the next tap compares against.
        instaDpActivity8.pendingFileName2 = instaDpActivity8.currentUrl;
    }
}
