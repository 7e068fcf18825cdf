/*
 * Handles a failed Volley request for nameFragment by setting its isLoading flag back to false. No
 * other state changes.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NameFeedErrorListener implements Response.ErrorListener {
    final nameFragment fragment;

    NameFeedErrorListener(nameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.isLoading = false;
    }
}
