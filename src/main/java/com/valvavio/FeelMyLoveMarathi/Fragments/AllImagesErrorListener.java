/*
 * Volley error callback for AllImagesFragment.loadImages() that only clears the fragment's loading
 * flag, which loadImages() set to true before queuing.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class AllImagesErrorListener implements com.android.volley.Response.ErrorListener {
    final AllImagesFragment fragment;

    AllImagesErrorListener(AllImagesFragment allImagesFragment) {
        this.fragment = allImagesFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
    }
}
