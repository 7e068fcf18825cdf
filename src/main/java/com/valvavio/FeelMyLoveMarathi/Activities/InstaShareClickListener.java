package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * The share button has the same flow as the WhatsApp button, but passes mode 2 to downloadAndShare.
 */
class InstaShareClickListener implements View.OnClickListener {
    final InstaActivity activity;

    InstaShareClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis() / 1000;
        // Sharing happens on every click. Only the background upload is deduplicated.
        this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(time), 2);
        // Only .mp4 URLs are recorded. handledVideoUrl is shared with the save button, so after a
        // share a save tap on the same video shows only the toast.
        if (this.activity.currentUrl.contains(".mp4")) {
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.currentUrl)) {
                this.activity.submitInBackground(this.activity.currentUrl, this.activity.lastImageUrl);
            }
            this.activity.handledVideoUrl = this.activity.currentUrl;
        }
    }
}
