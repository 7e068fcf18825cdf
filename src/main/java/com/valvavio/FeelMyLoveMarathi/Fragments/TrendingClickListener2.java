package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

/**
 * Opens the "All" category of the Trending feed.
 */
class TrendingClickListener2 implements View.OnClickListener {
    final MySiteFragment fragment;

    TrendingClickListener2(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryFeed(fragment.getActivity(),
                        "All", "Trending");
    }
}
