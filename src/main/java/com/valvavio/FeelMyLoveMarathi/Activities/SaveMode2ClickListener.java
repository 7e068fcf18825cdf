package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Save option 2 has the same flow as option 1, but passes mode 2 to downloadAndShare.
 */
class SaveMode2ClickListener implements View.OnClickListener {
    final InstaActivity activity;

    SaveMode2ClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis() / 1000;
        InstaActivity instaActivity = this.activity;
        // Sharing happens on every click. Only the background download is deduplicated.
        instaActivity.downloadAndShare(instaActivity.pendingFileName, String.valueOf(time), 2);
        if (this.activity.pendingFileName.contains(".mp4")) {
            InstaActivity instaActivity2 = this.activity;
            if (!instaActivity2.pendingCaption.contentEquals(instaActivity2.pendingFileName)) {
                InstaActivity instaActivity3 = this.activity;
                instaActivity3.startBackgroundTask(instaActivity3.pendingFileName, instaActivity3.pendingShareText);
            }
            InstaActivity instaActivity4 = this.activity;
            instaActivity4.pendingCaption = instaActivity4.pendingFileName;
        }
    }
}
