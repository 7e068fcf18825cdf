package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * Copies the text recognized in the current picture, with its toasts, then applies the same
 * once-per-item background work as the save buttons, without marking the item as saved.
 */
class DpCopyTextClickListener implements View.OnClickListener {
    final InstaDpActivity activity;

    DpCopyTextClickListener(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // This runs on every tap and before the video check, so a video also gets a recognition
        // pass on currentUrl with toasts.
        this.activity.recognizeTextInBackground(this.activity.currentUrl, true);
        // For video, uploadProfileInBackground runs only when lastVideoUrl differs from the last
        // value seen.
        if (this.activity.currentUrl.contains(".mp4")) {
            // handledVideoUrl is never assigned here. Repeat taps keep calling
            // uploadProfileInBackground until a save, share or WhatsApp tap records lastVideoUrl.
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.lastVideoUrl)) {
                this.activity.uploadProfileInBackground(this.activity.lastVideoUrl, this.activity.lastImageUrl);
            }
            return;
        }
        // handledImageUrl is not updated either, so each tap on an image not yet recorded repeats
        // the upload and the silent recognition.
        if (!this.activity.handledImageUrl.contentEquals(this.activity.currentUrl)) {
            this.activity.uploadImageInBackground(this.activity.currentUrl);
            // For a new image the text is also recognized without toasts, after the call above.
            this.activity.recognizeTextInBackground(this.activity.currentUrl, false);
        }
    }
}
