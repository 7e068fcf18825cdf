/*
 * Click handler that calls CategoryChooser.openCategoryFeed with the owning MySiteFragment's
 * activity and the fixed arguments "All" and "Trending", whatever view was clicked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class TrendingStatusClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    TrendingStatusClickListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryFeed(fragment.getActivity(),
                        "All", "Trending");
    }
}
