/*
 * Download listener for InstaActivity's WebView. Each download the page starts is queued with the
 * system DownloadManager into the public Downloads directory, titled with the app name, left
 * visible in the notification shade and opened to the media scanner; a long toast then tells the
 * user.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

class InstaDownloadListener implements DownloadListener {
    final InstaActivity activity;

    InstaDownloadListener(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = url.substring(url.lastIndexOf("/"));
        request.allowScanningByMediaScanner();
        request.setTitle(this.activity.getString(R.string.app_name));
        // The notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this.activity.getApplicationContext(), "Downloading File - " + this.activity.getString(R.string.appNameEnglish) + " Folder", Toast.LENGTH_LONG).show();
    }
}
