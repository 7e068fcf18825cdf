package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

/**
 * The save button (mode 3) applies only to .mp4 files. A new video is downloaded and shared. A
 * repeat of the last one only shows a toast.
 */
class InstaSaveClickListener implements View.OnClickListener {
    final InstaActivity activity;

    InstaSaveClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is epoch seconds. For example, 1,500,999 ms gives "1500".
        long time = System.currentTimeMillis() / 1000;
        // A URL without .mp4 does nothing on save, and handledVideoUrl stays unchanged.
        if (this.activity.currentUrl.contains(".mp4")) {
            // Matching handledVideoUrl means this video was already handled, so nothing is
            // downloaded again.
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.currentUrl)) {
                // Unlike the Dp listeners, the dedup key here is currentUrl itself, not a separate
                // lastVideoUrl.
                this.activity.submitInBackground(this.activity.currentUrl, this.activity.lastImageUrl);
                this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(time), 3);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Downloaded to  - " + this.activity.getString(R.string.appNameEnglish) + " Folder", Toast.LENGTH_LONG).show();
            }
            // Remembered after either branch, so the next click on the same video takes the toast
            // path.
            this.activity.handledVideoUrl = this.activity.currentUrl;
        }
    }
}
