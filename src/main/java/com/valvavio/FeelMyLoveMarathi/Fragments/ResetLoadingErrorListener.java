package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Clears the loading flag so a later scroll can ask for the next page again.
 */
class ResetLoadingErrorListener implements b.a.a.s.a_2 {
    final nameFragment fragment;

    ResetLoadingErrorListener(nameFragment parent) {

        fragment = parent;
    }

    @Override
    public void a(b.a.a.x error) {
        fragment.isLoading = false;
    }
}
