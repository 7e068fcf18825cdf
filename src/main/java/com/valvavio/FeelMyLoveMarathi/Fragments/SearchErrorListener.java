/*
 * On a failed search request, clears SearchingFragment's loading flag and dismisses its progress
 * dialog if it is showing, so neither stays stuck.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class SearchErrorListener implements com.android.volley.Response.ErrorListener {

    final SearchingFragment fragment;

    SearchErrorListener(SearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;

        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
