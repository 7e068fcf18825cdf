package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * On search failure, clears loading and dismisses the dialog so the screen does not stay blocked.
 */
class SearchErrorListener implements b.a.a.s.a_2 {

    final SearchingFragment fragment;

    SearchErrorListener(SearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;

        // Checks for null and for the dialog showing, so it is not dismissed twice.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
