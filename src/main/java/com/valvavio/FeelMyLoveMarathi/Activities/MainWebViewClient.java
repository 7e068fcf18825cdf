/*
 * WebView client for InstaActivity that records, on the activity, the URL of each requested
 * resource whose encoded path contains ".jpg" or ".mp4": into currentUrl plus lastImageUrl or
 * lastVideoUrl. It has no on/off flag, and every request, matched or not, is passed on to the
 * default handling.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
    final InstaActivity activity;

    MainWebViewClient(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // getEncodedPath leaves out the query and fragment, so a URL such as /page?f=x.jpg does
        // not match here.
        if (request.getUrl().getEncodedPath().contains(".jpg")) {
            String imgPath = request.getUrl().toString();
            // The .jpg and .mp4 branches both overwrite currentUrl, so the last matching
            // request wins.
            this.activity.currentUrl = imgPath;
            this.activity.lastImageUrl = imgPath;
        } else if (request.getUrl().getEncodedPath().contains(".mp4")) {
            String videoPath = request.getUrl().toString();
            this.activity.currentUrl = videoPath;
            // The video URL goes into lastVideoUrl, while images set lastImageUrl instead.
            this.activity.lastVideoUrl = videoPath;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        this.activity.getContentResolver();
        return super.shouldInterceptRequest(webView, str);
    }
}
