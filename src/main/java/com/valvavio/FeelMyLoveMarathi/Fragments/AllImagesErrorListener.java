package com.valvavio.FeelMyLoveMarathi.Fragments;

class AllImagesErrorListener implements b.a.a.s.a_2 {
    final AllImagesFragment fragment;

    AllImagesErrorListener(AllImagesFragment allImagesFragment) {
        this.fragment = allImagesFragment;
    }

    @Override
    public void a(b.a.a.x error) {
        this.fragment.loading = false;
    }
}
