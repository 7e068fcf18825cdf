package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Saves the current media with mode 1, then does extra work only the first time a given item is
 * handled.
 */
class SaveOriginalClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    SaveOriginalClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The save name is the epoch time in seconds, so two saves within one second get the same
        // name.
        long millis = System.currentTimeMillis() / 1000;
        InstaDpActivity instaDpActivity = this.activity;
        instaDpActivity.downloadAndShare(instaDpActivity.currentUrl, String.valueOf(millis), 1);
        // Video URLs take a separate path. pendingMediaType acts as a marker, so copyInBackground
        // runs only when pendingCaption changes.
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
        // Records the handled URL, so a second tap on the same image skips loadInBackground and
        // access$200.
        instaDpActivity7.pendingFileName2 = instaDpActivity7.currentUrl;
    }
}
