/*
 * Volley error callback for category page requests; it only clears the list fragment's loading
 * flag, which loadCategoryPage sets before queueing the request.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class CategoryErrorListener implements com.android.volley.Response.ErrorListener {
    final ImageListFragment fragment;

    CategoryErrorListener( final ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loading=false;
    }
}
