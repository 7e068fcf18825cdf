/*
 * Volley error callback for ImageFeedFragment2's feed request; it resets the loading flag so a
 * failed request does not hold off later loads.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class ImageFeedErrorListener implements com.android.volley.Response.ErrorListener {

    final ImageFeedFragment2 fragment;

    ImageFeedErrorListener(ImageFeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;
    }
}
