package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Save option 1 shares first, on every click. For .mp4 files, a background download happens only
 * once per distinct file name.
 */
class SaveMode1ClickListener implements View.OnClickListener {
    final InstaActivity activity;

    SaveMode1ClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Seconds since the epoch, used as a unique name suffix.
        long time = System.currentTimeMillis() / 1000;
        InstaActivity instaActivity = this.activity;
        instaActivity.downloadAndShare(instaActivity.pendingFileName, String.valueOf(time), 1);
        if (this.activity.pendingFileName.contains(".mp4")) {
            InstaActivity instaActivity2 = this.activity;
            // pendingCaption holds the last video already downloaded. A repeat click on the same
            // video skips the second download.
            if (!instaActivity2.pendingCaption.contentEquals(instaActivity2.pendingFileName)) {
                InstaActivity instaActivity3 = this.activity;
                instaActivity3.startBackgroundTask(instaActivity3.pendingFileName, instaActivity3.pendingShareText);
            }
            InstaActivity instaActivity4 = this.activity;
            instaActivity4.pendingCaption = instaActivity4.pendingFileName;
        }
    }
}
