package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Calls access$200 with true to preview the item, then applies the same once-per-item background
 * work as the save buttons, without marking the item as saved.
 */
class PreviewClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    PreviewClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.downloadInBackground(this.activity.currentUrl, true);
        // For video, copyInBackground runs only when pendingCaption differs from the last value
        // seen.
        if (this.activity.currentUrl.contains(".mp4")) {
            InstaDpActivity instaDpActivity = this.activity;
            if (!instaDpActivity.pendingMediaType.contentEquals(instaDpActivity.pendingCaption)) {
                InstaDpActivity instaDpActivity2 = this.activity;
                instaDpActivity2.copyInBackground(instaDpActivity2.pendingCaption, instaDpActivity2.pendingShareText);
            }
            return;
        }
        InstaDpActivity instaDpActivity4 = this.activity;
        if (!instaDpActivity4.pendingFileName2.contentEquals(instaDpActivity4.currentUrl)) {
            InstaDpActivity instaDpActivity5 = this.activity;
            instaDpActivity5.loadInBackground(instaDpActivity5.currentUrl);
            // For a new image the item is also passed to access$200 with false, after the preview
            // call above.
            this.activity.downloadInBackground(this.activity.currentUrl, false);
        }
    }
}
