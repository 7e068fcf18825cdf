package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Clears the loading flag when a request fails, so the next scroll may retry.
 */
class AltFeedErrorListener implements b.a.a.s.a_2 {
    final ImagesCategoryFragment fragment;

    AltFeedErrorListener(ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        AltFeedErrorListener.this.fragment.loading = false;
    }
}
