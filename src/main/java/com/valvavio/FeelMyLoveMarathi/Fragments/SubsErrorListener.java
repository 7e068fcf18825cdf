/*
 * Clears ImageSubsFragment's loading flag when its request fails; the item list and views are left
 * unchanged.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class SubsErrorListener implements com.android.volley.Response.ErrorListener{

    final ImageSubsFragment fragment;

    SubsErrorListener(ImageSubsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading = false;
    }
}
