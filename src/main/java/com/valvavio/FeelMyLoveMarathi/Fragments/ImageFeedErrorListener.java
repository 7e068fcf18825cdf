package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * On request failure, clears loading so the next scroll can trigger another load.
 */
class ImageFeedErrorListener implements b.a.a.s.a_2 {

    final ImageFeedFragment2 fragment;

    ImageFeedErrorListener(ImageFeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.loading = false;
    }
}
