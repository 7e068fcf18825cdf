/*
 * WebView client for schatDpActivity that watches resource requests and records media URLs on the
 * activity. While interceptEnabled is set, a request whose encoded path contains ".jpg" stores its
 * full URL in currentUrl and lastImageUrl, and one containing ".mp4" stores it in currentUrl and
 * lastVideoUrl. Every request still goes to the default handling, so page loading itself is not
 * changed.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageVideoWebViewClient extends WebViewClient {
    final schatDpActivity activity;

    ImageVideoWebViewClient(schatDpActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // interceptEnabled starts false and is set true in schatDpActivity.onCreate; while it is
        // false, nothing is recorded.
        if (this.activity.interceptEnabled) {
            // The ".jpg" test runs first, so a path that contains both, such as /a.jpg/b.mp4, is
            // recorded as an image only.
            if (request.getUrl().getEncodedPath().contains(".jpg")) {
                String imgPath = request.getUrl().toString();
                // The full URL is what gets stored.
                this.activity.currentUrl = imgPath;
                this.activity.lastImageUrl = imgPath;
                return super.shouldInterceptRequest(view, request);
            } else if (request.getUrl().getEncodedPath().contains(".mp4")) {
                String videoPath = request.getUrl().toString();
                this.activity.currentUrl = videoPath;
                this.activity.lastVideoUrl = videoPath;
                this.activity.getContentResolver();
                return super.shouldInterceptRequest(view, request);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        this.activity.getContentResolver();
        return super.shouldInterceptRequest(webView, str);
    }
}
