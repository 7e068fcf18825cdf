/*
 * Volley error callback for CategoryImagesFragment.loadCategory() that only resets the fragment's
 * loading flag to false after a failed request.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class CategoryErrorListener3 implements com.android.volley.Response.ErrorListener {
    final CategoryImagesFragment fragment;

    CategoryErrorListener3(CategoryImagesFragment categoryImagesFragment) {
        this.fragment = categoryImagesFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
    }
}
