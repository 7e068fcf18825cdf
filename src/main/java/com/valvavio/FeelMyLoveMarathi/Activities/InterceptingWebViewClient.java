/*
 * Watches the WebView's resource requests to remember, in the activity, the most recent image and
 * video URLs the page loaded. Nothing is actually intercepted: both overloads return the default
 * response from WebViewClient.
 */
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

    /**
     * The request-object overload exists from Lollipop; older levels call the string overload
     * below, which records nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Requests made before the activity marks the page loaded are ignored, so they never set
        // the stored URLs.
        if (activity.pageLoaded) {
            // The test is a substring of the encoded path, so "/p/x.jpg" matches while ".jpg" only
            // in the query does not; a path containing both ".jpg" and ".mp4" counts as an image.
            if (request.getUrl().getEncodedPath().contains(".jpg")) {
                String imageUrl = request.getUrl().toString();
                // The full URL, query included, is stored.
                activity.currentUrl = imageUrl;
                activity.lastImageUrl = imageUrl;
            } else if (request.getUrl().getEncodedPath().contains(".mp4")) {
                String videoUrl = request.getUrl().toString();
                activity.currentUrl = videoUrl;
                activity.lastVideoUrl = videoUrl;
                activity.getContentResolver();

            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String urlParam) {

        activity.getContentResolver();
        return super.shouldInterceptRequest(view, urlParam);
    }


}
