package com.valvavio.FeelMyLoveMarathi.Activities;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Records the latest .jpg or .mp4 request URL on InstaActivity so the save buttons know what to
 * act on. Responses pass through unchanged.
 */
class MainWebViewClient extends WebViewClient {
    final InstaActivity activity;

    MainWebViewClient(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request.getUrl().getEncodedPath().contains(".jpg")) {
            String imgPath = request.getUrl().toString();
            String imgName = imgPath.substring(imgPath.lastIndexOf("/")).split(".jpg")[0];
            // The .jpg and .mp4 branches both overwrite pendingFileName, so the last matching
            // request wins.
            this.activity.pendingFileName = imgPath;
            this.activity.pendingShareText = imgPath;
        } else if (request.getUrl().getEncodedPath().contains(".mp4")) {
            String videoPath = request.getUrl().toString();
            String videoName = videoPath.substring(videoPath.lastIndexOf("/")).split(".mp4")[0];
            this.activity.pendingFileName = videoPath;
            // The video URL goes into pendingMediaType, while images set pendingShareText instead.
            this.activity.pendingMediaType = videoPath;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        this.activity.getContentResolver();
        return super.shouldInterceptRequest(webView, str);
    }
}
