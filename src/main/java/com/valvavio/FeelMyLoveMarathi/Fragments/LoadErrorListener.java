package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Resets the loading flag and dismisses the progress dialog on a request error
 */
class LoadErrorListener implements com.android.volley.Response.ErrorListener {

	final FeedFragment fragment;

	LoadErrorListener(FeedFragment fragment){this.fragment = fragment;}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Clears the flag so a later load can start, and hides the dialog a load may have shown.
		fragment.loading = false;
		if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
			fragment.progressDialog.dismiss();

		}
}
