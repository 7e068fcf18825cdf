/*
 * Click handler that calls CategoryChooser.openCategoryByKey with the owning MySiteFragment's
 * activity, passing "Popular DP" as both arguments, whatever view was clicked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class PopularDpClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    PopularDpClickListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(), "Popular DP", "Popular DP");
    }
}
