package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

/**
 * The WhatsApp button (mode 1) shares first, on every click. For .mp4 files, a background upload
 * happens only once per distinct file name.
 */
class InstaWhatsAppClickListener implements View.OnClickListener {
    final InstaActivity activity;

    InstaWhatsAppClickListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Seconds since the epoch, used as a unique name suffix.
        long time = System.currentTimeMillis() / 1000;
        // This shares on every click and before the .mp4 check, so images are shared too but never
        // deduplicated.
        this.activity.downloadAndShare(this.activity.currentUrl, String.valueOf(time), 1);
        if (this.activity.currentUrl.contains(".mp4")) {
            // handledVideoUrl holds the last video already downloaded. A repeat click on the same
            // video skips the second upload.
            if (!this.activity.handledVideoUrl.contentEquals(this.activity.currentUrl)) {
                this.activity.submitInBackground(this.activity.currentUrl, this.activity.lastImageUrl);
            }
            // InstaSaveClickListener checks this same field, so after this a save tap on the video
            // only shows the toast.
            this.activity.handledVideoUrl = this.activity.currentUrl;
        }
    }
}
