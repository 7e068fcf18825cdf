/*
 * Volley error callback for ImagesCategoryFragment requests that clears the loading flag and
 * dismisses the progress dialog when one exists and is showing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener4 implements com.android.volley.Response.ErrorListener {
    final ImagesCategoryFragment fragment;

    FeedErrorListener4( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading=false;
        if(fragment.progressDialog!=null&&fragment.progressDialog.isShowing())fragment.progressDialog.dismiss();
    }
}
