/*
 * Handles a failed Volley request for ImageFeedFragment by clearing the owner's isLoading flag and
 * dismissing its loading dialog when one exists and is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FeedErrorListener2 implements Response.ErrorListener {
    final ImageFeedFragment owner;

    FeedErrorListener2(ImageFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.isLoading = false;
        if(owner.loadingDialog!=null && owner.loadingDialog.isShowing()){
           owner.loadingDialog.dismiss();
        }
    }
}
