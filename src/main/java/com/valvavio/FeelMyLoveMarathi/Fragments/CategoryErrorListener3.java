package com.valvavio.FeelMyLoveMarathi.Fragments;

class CategoryErrorListener3 implements b.a.a.s.a_2 {
    final CategoryImagesFragment fragment;

    CategoryErrorListener3(CategoryImagesFragment categoryImagesFragment) {
        this.fragment = categoryImagesFragment;
    }

    @Override
    public void a(b.a.a.x error) {
        this.fragment.loading = false;
    }
}
