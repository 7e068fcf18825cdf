package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Error listener whose only job is to clear loading, so paging can retry.
 */
class FeedErrorListener6 implements b.a.a.s.a_2 {

    final FeedFragment3 fragment;

    FeedErrorListener6(FeedFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;
    }
}
