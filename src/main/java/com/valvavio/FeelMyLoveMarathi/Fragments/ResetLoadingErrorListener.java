/*
 * Handles a failed request for a nameFragment by clearing its isLoading flag; the error itself is
 * neither logged nor shown.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class ResetLoadingErrorListener implements com.android.volley.Response.ErrorListener {
    final nameFragment fragment;

    ResetLoadingErrorListener(nameFragment parent) {

        fragment = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.isLoading = false;
    }
}
