package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Clears the loading flag when a category request fails, so scrolling can request a page again.
 */
class CategoryErrorListener implements b.a.a.s.a {
    final ImageListFragment fragment;

    CategoryErrorListener( final ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading=false;
    }
}
