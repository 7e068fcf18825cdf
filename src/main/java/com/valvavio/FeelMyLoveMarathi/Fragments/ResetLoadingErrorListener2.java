package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Resets the loading flag on a request error
 */
class ResetLoadingErrorListener2 implements com.android.volley.Response.ErrorListener {

	final ImageListFragment fragment;

	ResetLoadingErrorListener2(ImageListFragment fragment){this.fragment = fragment;}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Clearing the flag allows the scroll listener to trigger another load after a failure.
		fragment.loading = false;
		}
}
