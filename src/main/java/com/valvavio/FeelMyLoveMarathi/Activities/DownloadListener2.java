package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

/**
 * Saves any WebView download into the public Downloads directory under the URL's last path
 * segment.
 */
class DownloadListener2 implements DownloadListener {
    final InstaActivity activity;

    DownloadListener2(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The result starts with '/'. For a URL ending in '/', the file name is just "/".
        String fileName = url.substring(url.lastIndexOf("/"));
        request.allowScanningByMediaScanner();
        request.setTitle(this.activity.getString(R.string.app_name));
        // A value of 1 keeps the notification visible after the download completes.
        request.setNotificationVisibility(1);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this.activity.getApplicationContext(), "Downloading File - " + this.activity.getString(R.string.appNameEnglish) + " Folder", 1).show();
    }
}
