/*
 * Clears the ImagesCategoryFragment's loading flag when a Volley request fails, leaving its list
 * unchanged and ignoring the error details.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class AltFeedErrorListener implements com.android.volley.Response.ErrorListener {
    final ImagesCategoryFragment fragment;

    AltFeedErrorListener(ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
    }
}
