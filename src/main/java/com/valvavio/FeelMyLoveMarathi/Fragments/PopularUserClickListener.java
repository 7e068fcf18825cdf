/*
 * Click handler that calls CategoryChooser.openUserFeed with the owning MySiteFragment's activity
 * and the fixed arguments "sample_user" and "Popular", whatever view was clicked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class PopularUserClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    PopularUserClickListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openUserFeed(fragment.getActivity(),
                "sample_user", "Popular");
    }
}
