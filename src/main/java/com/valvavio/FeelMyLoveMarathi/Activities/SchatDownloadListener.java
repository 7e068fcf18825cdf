/*
 * Download listener for schatDpActivity's WebView. It rewrites the URL with two literal
 * substitutions, queues it with DownloadManager into a public directory named after
 * appNameEnglish, and shows a toast. For images it also passes the URL to the activity's
 * sendUrlAsync, and skips both that call and the enqueue when the URL matches lastSavedImageUrl,
 * so tapping the same image twice in a row downloads it once.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

class SchatDownloadListener implements DownloadListener {
    final schatDpActivity activity;

    SchatDownloadListener(schatDpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Each substring is replaced wherever it appears, e.g. .../x_watermarked.jpg becomes
        // .../x_compressed.jpg; a URL containing neither is used unchanged.
        String downloadUrl = url.replace("attributed", "compressed_40").replace("_watermarked", "_compressed");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir("/" + this.activity.getString(R.string.appNameEnglish), fileName);
        request.setTitle(this.activity.getString(R.string.app_name));
        DownloadManager manager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The type is decided from the original URL's path. Anything that is not .jpg is enqueued
        // each time, without the image's upload and repeat check.
        if (Uri.parse(url).getEncodedPath().contains(".jpg")) {
            // Only the single most recent image is remembered, so downloading A, then B, then A
            // again fetches A twice.
            if (!this.activity.lastSavedImageUrl.contentEquals(downloadUrl)) {
                this.activity.sendUrlAsync(downloadUrl);
                manager.enqueue(request);
            }
            // Updated even when the download was skipped, and the toast below appears in both
            // cases.
            this.activity.lastSavedImageUrl = downloadUrl;
            Toast.makeText(this.activity.getApplicationContext(), "Image Downloadig to " + this.activity.getString(R.string.appNameEnglish) + " folder, 1 min....", Toast.LENGTH_LONG).show();
            return;
        }
        manager.enqueue(request);
        Toast.makeText(this.activity.getApplicationContext(), "Video Downloadig to " + this.activity.getString(R.string.appNameEnglish) + " folder, 1 min....", Toast.LENGTH_LONG).show();
    }
}
