/*
 * Click handler that calls CategoryChooser.openCategoryFeed with the owning MySiteFragment's
 * activity and the fixed arguments "All" and "Popular", whatever view was clicked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class PopularClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    PopularClickListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryFeed(fragment.getActivity(),
                "All", "Popular");
    }
}
