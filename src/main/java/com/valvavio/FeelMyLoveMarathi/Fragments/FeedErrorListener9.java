/*
 * Volley error callback for FeedListFragment that clears its loading flag and dismisses its
 * progress dialog when one exists and is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener9 implements com.android.volley.Response.ErrorListener {
    final FeedListFragment fragment;

    FeedErrorListener9(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
    }
}
