/*
 * Volley error callback for ImagesCategoryFragment requests that only clears the loading flag;
 * unlike FeedErrorListener4 it does not touch the progress dialog.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedResetErrorListener implements com.android.volley.Response.ErrorListener {
    final ImagesCategoryFragment fragment;

    FeedResetErrorListener( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
            fragment.loading=false;
    }
}
