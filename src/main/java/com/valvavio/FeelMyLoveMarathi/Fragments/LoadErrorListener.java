package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Resets the loading flag and dismisses the progress dialog on a request error
 */
class LoadErrorListener implements b.a.a.s.a_2 {

	final FeedFragment fragment;

	LoadErrorListener(FeedFragment fragment){this.fragment = fragment;}

	@Override
	public void a(b.a.a.x error) {
		// Clears the flag so a later load can start, and hides the dialog a load may have shown.
		fragment.loading = false;
		if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
			fragment.progressDialog.dismiss();

		}
}
