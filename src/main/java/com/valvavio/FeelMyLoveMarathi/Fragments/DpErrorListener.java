package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Clears the loading flag so that paging can be retried.
 */
class DpErrorListener implements b.a.a.s.a_2 {
    final ImageListFragment fragment;

    DpErrorListener(ImageListFragment parent) {

        fragment = parent;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;
    }
}
