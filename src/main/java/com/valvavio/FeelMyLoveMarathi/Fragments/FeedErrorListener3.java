/*
 * Handles a failed FeedFragment request by clearing its loading flag, so FeedScrollListener2 can
 * trigger again, and by dismissing the progress dialog if it exists and is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener3 implements com.android.volley.Response.ErrorListener {
    final FeedFragment fragment;

    FeedErrorListener3(FeedFragment parent) {

        fragment = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;
        if (fragment.progressDialog != null &&
                fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
