/*
 * On a Volley error for nameFragment, only resets the fragment's isLoading flag. Nothing else
 * about the fragment is touched.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FragmentErrorListener implements Response.ErrorListener {
    final nameFragment fragment;

    FragmentErrorListener(nameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.isLoading = false;
    }
}
