package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Same as SaveOriginalClickListener, but it passes mode 2 to downloadAndShare.
 */
class SaveSquareClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    SaveSquareClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The name is in epoch seconds, so taps within the same second produce the same name.
        long millis = System.currentTimeMillis() / 1000;
        InstaDpActivity instaDpActivity = this.activity;
        instaDpActivity.downloadAndShare(instaDpActivity.currentUrl, String.valueOf(millis), 2);
        // For video, copyInBackground runs only once for each distinct pendingCaption.
        if (this.activity.currentUrl.contains(".mp4")) {
            InstaDpActivity instaDpActivity2 = this.activity;
            if (!instaDpActivity2.pendingMediaType.contentEquals(instaDpActivity2.pendingCaption)) {
                InstaDpActivity instaDpActivity3 = this.activity;
                instaDpActivity3.copyInBackground(instaDpActivity3.pendingCaption, instaDpActivity3.pendingShareText);
            }
            InstaDpActivity instaDpActivity4 = this.activity;
            instaDpActivity4.pendingMediaType = instaDpActivity4.pendingCaption;
            return;
        }
        InstaDpActivity instaDpActivity5 = this.activity;
        if (!instaDpActivity5.pendingFileName2.contentEquals(instaDpActivity5.currentUrl)) {
            InstaDpActivity instaDpActivity6 = this.activity;
            instaDpActivity6.loadInBackground(instaDpActivity6.currentUrl);
            this.activity.downloadInBackground(this.activity.currentUrl, false);
        }
        InstaDpActivity instaDpActivity7 = this.activity;
        // Remembers the URL, so repeat taps on the same image skip the reload.
        instaDpActivity7.pendingFileName2 = instaDpActivity7.currentUrl;
    }
}
