package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Resets the loading flag on a request error
 */
class ResetLoadingErrorListener2 implements b.a.a.s.a_2 {

	final ImageListFragment fragment;

	ResetLoadingErrorListener2(ImageListFragment fragment){this.fragment = fragment;}

	@Override
	public void a(b.a.a.x error) {
		// Clearing the flag allows the scroll listener to trigger another load after a failure.
		fragment.loading = false;
		}
}
