package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * On error it clears the loading flag and dismisses the progress dialog if it is showing.
 */
class FeedErrorListener3 implements b.a.a.s.a_2 {
    final FeedFragment fragment;

    FeedErrorListener3(FeedFragment parent) {

        fragment = parent;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;
        if (fragment.progressDialog != null &&
                fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
