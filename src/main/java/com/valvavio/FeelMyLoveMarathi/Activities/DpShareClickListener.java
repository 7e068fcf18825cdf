/*
 * Handles the general share button of the picture screen. It downloads and shares the current URL
 * on every tap. It then runs the upload and text recognition work only for a URL not handled
 * before, and records that URL in the activity's handled fields.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Same as DpWhatsAppClickListener, but it passes mode 2 to downloadAndShare.
 */
class DpShareClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    DpShareClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Milliseconds divided by 1000 give whole seconds, which are passed as text as the second
        // argument of downloadAndShare.
        long millis = System.currentTimeMillis() / 1000;
        this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(millis), 2);
        // For video, uploadProfileInBackground runs only once for each distinct lastVideoUrl.
        if (this.activity.currentUrl.contains(".mp4")) {
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.lastVideoUrl)) {
                this.activity.uploadProfileInBackground(this.activity.lastVideoUrl, this.activity.lastImageUrl);
            }
            this.activity.handledVideoUrl = this.activity.lastVideoUrl;
            return;
        }
        if (!this.activity.handledImageUrl.contentEquals(this.activity.currentUrl)) {
            this.activity.uploadImageInBackground(this.activity.currentUrl);
            this.activity.recognizeTextInBackground(this.activity.currentUrl, false);
        }
        // Stored even when the upload was skipped, so the next tap on this image does no
        // background work.
        this.activity.handledImageUrl = this.activity.currentUrl;
    }
}
