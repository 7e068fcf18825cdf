/*
 * Volley error callback for FeedFragment3's feed request; it only clears the fragment's loading
 * flag so later loads are not blocked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener6 implements com.android.volley.Response.ErrorListener {

    final FeedFragment3 fragment;

    FeedErrorListener6(FeedFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;
    }
}
