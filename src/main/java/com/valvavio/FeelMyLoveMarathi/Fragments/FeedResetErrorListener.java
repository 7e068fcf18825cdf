package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Only clears the loading flag on error; any progress dialog stays open.
 */
class FeedResetErrorListener implements b.a.a.s.a {
    final ImagesCategoryFragment fragment;

    FeedResetErrorListener( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
            fragment.loading=false;
    }
}
