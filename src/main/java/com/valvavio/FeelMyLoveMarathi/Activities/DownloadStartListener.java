/*
 * Handles a download started from the activity's WebView by queueing it with the system
 * DownloadManager into the public Downloads directory, then telling the user with a long toast.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

class DownloadStartListener implements DownloadListener {

    final InstaDpActivity activity;

    DownloadStartListener(InstaDpActivity instaDpActivity) {
        activity = instaDpActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String filename = url.substring(url.lastIndexOf("/"));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // to let the user see the progress/result
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        // The download notification is titled with the app name.
        request.setTitle(activity.getString(R.string.app_name));


        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);

        // The toast appears right after queueing, before the download has finished.
        Toast.makeText(activity.getApplicationContext(), "Downloading File - " + activity.getString(R.string.appNameEnglish) + " Folder", Toast.LENGTH_LONG).show();
    }
}
