package com.valvavio.FeelMyLoveMarathi.Activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InterceptingWebViewClient extends WebViewClient {

    final InstaDpActivity activity;


    InterceptingWebViewClient(InstaDpActivity instaDpActivity) {
        activity = instaDpActivity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only requests seen after the activity reports its page as loaded are recorded, so
        // earlier page assets never overwrite currentUrl.
        if (activity.pageLoaded) {
            // Matches ".jpg" anywhere in the encoded path, not only at the end; the query string
            // is not part of the path.
            if (request.getUrl().getEncodedPath().contains(".jpg")) {
                String imageUrl = request.getUrl().toString();
                String filename = imageUrl.substring(imageUrl.lastIndexOf("/")).split(".jpg")[0];
                // The full URL, query included, is stored; the filename computed above is not
                // used.
                activity.currentUrl = imageUrl;
                activity.pendingShareText = imageUrl;
            } else if (request.getUrl().getEncodedPath().contains(".mp4")) {
                String videoUrl = request.getUrl().toString();
                String filename = videoUrl.substring(videoUrl.lastIndexOf("/")).split(".mp4")[0];
                activity.currentUrl = videoUrl;
                activity.pendingCaption = videoUrl;
                activity.getContentResolver();

            }
        }
        // The request is always passed on unchanged, so interception only observes traffic and
        // never replaces a response.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String urlParam) {

        activity.getContentResolver();
        return super.shouldInterceptRequest(view, urlParam);
    }


}
