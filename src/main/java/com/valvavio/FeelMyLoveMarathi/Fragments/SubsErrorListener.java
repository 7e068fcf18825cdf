package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Clears the loading flag when a subs request fails, so scrolling can try again.
 */
class SubsErrorListener implements b.a.a.s.a_2{

    final ImageSubsFragment fragment;

    SubsErrorListener(ImageSubsFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;
    }
}
