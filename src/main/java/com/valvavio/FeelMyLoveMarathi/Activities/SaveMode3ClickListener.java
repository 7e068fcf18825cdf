package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

/**
 * Save option 3 applies only to .mp4 files. A new video is downloaded and shared. A repeat of the
 * last one only shows a toast.
 */
class SaveMode3ClickListener implements View.OnClickListener {
    final InstaActivity activity;

    SaveMode3ClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis() / 1000;
        if (this.activity.pendingFileName.contains(".mp4")) {
            InstaActivity instaActivity = this.activity;
            // Matching pendingCaption means this video was already handled, so nothing is
            // downloaded again.
            if (!instaActivity.pendingCaption.contentEquals(instaActivity.pendingFileName)) {
                InstaActivity instaActivity2 = this.activity;
                instaActivity2.startBackgroundTask(instaActivity2.pendingFileName, instaActivity2.pendingShareText);
                InstaActivity instaActivity3 = this.activity;
                instaActivity3.downloadAndShare(instaActivity3.pendingFileName, String.valueOf(time), 3);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Downloaded to  - " + this.activity.getString(R.string.appNameEnglish) + " Folder", 1).show();
            }
            // Remembered after either branch, so the next click on the same video takes the toast
            // path.
            InstaActivity instaActivity4 = this.activity;
            instaActivity4.pendingCaption = instaActivity4.pendingFileName;
        }
    }
}
