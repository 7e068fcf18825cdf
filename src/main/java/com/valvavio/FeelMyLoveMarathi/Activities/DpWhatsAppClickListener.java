package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Shares the current media to WhatsApp (mode 1), then does extra work only the first time a given
 * item is handled.
 */
class DpWhatsAppClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    DpWhatsAppClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The save name is the epoch time in seconds, so two saves within one second get the same
        // name.
        long millis = System.currentTimeMillis() / 1000;
        // The mode 1 share happens on every tap. Only the upload and recognition below are
        // deduplicated.
        this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(millis), 1);
        // Video URLs take a separate path. handledVideoUrl acts as a marker, so
        // uploadProfileInBackground runs only when lastVideoUrl changes.
        if (this.activity.currentUrl.contains(".mp4")) {
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.lastVideoUrl)) {
                this.activity.uploadProfileInBackground(this.activity.lastVideoUrl, this.activity.lastImageUrl);
            }
            // This field is shared with the save, share and copy-text listeners, so a WhatsApp tap
            // also makes a later save show only the toast.
            this.activity.handledVideoUrl = this.activity.lastVideoUrl;
            return;
        }
        if (!this.activity.handledImageUrl.contentEquals(this.activity.currentUrl)) {
            this.activity.uploadImageInBackground(this.activity.currentUrl);
            this.activity.recognizeTextInBackground(this.activity.currentUrl, false);
        }
        // Records the handled URL, so a second tap on the same image skips
        // uploadImageInBackground and recognizeTextInBackground.
        this.activity.handledImageUrl = this.activity.currentUrl;
    }
}
