/*
 * Clears the FeedFragment4 loading flag when a feed request fails, leaving the list as it was and
 * showing nothing to the user.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedFragment4ErrorListener implements com.android.volley.Response.ErrorListener {
    final FeedFragment4 fragment;

    FeedFragment4ErrorListener(FeedFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
    }
}
