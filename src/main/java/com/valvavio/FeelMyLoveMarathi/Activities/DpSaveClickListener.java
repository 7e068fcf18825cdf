package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

/**
 * Downloads with mode 3 only the first time an item is seen; repeat taps just show a toast.
 */
class DpSaveClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    DpSaveClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // This is epoch seconds, not milliseconds. For example, 1,500,999 ms gives the name
        // "1500", and two saves in one second share it.
        long millis = System.currentTimeMillis() / 1000;
        // For video, the download and copy happen only when lastVideoUrl is new; otherwise the
        // user is told it is already saved.
        if (this.activity.currentUrl.contains(".mp4")) {
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.lastVideoUrl)) {
                // The check keys on lastVideoUrl, but the download below uses currentUrl.
                this.activity.uploadProfileInBackground(this.activity.lastVideoUrl, this.activity.lastImageUrl);
                // Mode 3 is passed only here and below, so the download runs once per distinct
                // video URL.
                this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(millis), 3);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Downloaded to - " + this.activity.getString(R.string.appNameEnglish) + " Folder", Toast.LENGTH_LONG).show();
            }
            // This is recorded after either branch, so the next tap on the same video takes the
            // toast path. The share, WhatsApp and copy-text buttons also skip their upload for it.
            this.activity.handledVideoUrl = this.activity.lastVideoUrl;
            return;
        }
        // For images, the download is skipped when currentUrl equals the last downloaded URL.
        if (!this.activity.handledImageUrl.contentEquals(this.activity.currentUrl)) {
            this.activity.uploadImageInBackground(this.activity.currentUrl);
            this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(millis), 3);
            // Text recognition runs without toasts, after the download is started, and only on the
            // first save of this URL.
            this.activity.recognizeTextInBackground(this.activity.currentUrl, false);
        } else {
            // Repeat tap on the same URL: nothing is downloaded again, only the folder message is
            // shown.
            Toast.makeText(this.activity.getApplicationContext(), "Downloaded to - " + this.activity.getString(R.string.appNameEnglish) + " Folder", Toast.LENGTH_LONG).show();
        }
        // Updated after every tap, so this is the URL that the next tap compares against.
        this.activity.handledImageUrl = this.activity.currentUrl;
    }
}
