/*
 * Handles a failed ImageListFragment request by clearing its loading flag, which lets
 * DpScrollListener request the next page again.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class DpErrorListener implements com.android.volley.Response.ErrorListener {
    final ImageListFragment fragment;

    DpErrorListener(ImageListFragment parent) {

        fragment = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;
    }
}
