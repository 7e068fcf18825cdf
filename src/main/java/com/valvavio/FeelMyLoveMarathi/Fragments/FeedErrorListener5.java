/*
 * Only clears FeedFragment2's loading flag when its Volley request fails; the error details and
 * the list stay untouched.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener5 implements com.android.volley.Response.ErrorListener {
    final FeedFragment2 fragment;

    FeedErrorListener5(FeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
    }
}
