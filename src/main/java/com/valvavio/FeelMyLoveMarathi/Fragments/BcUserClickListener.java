/*
 * Click handler that calls CategoryChooser.openUserFeed with the owning MySiteFragment's activity
 * and the fixed arguments "sample_user" and "bc", whatever view was clicked.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class BcUserClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    BcUserClickListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openUserFeed(fragment.getActivity(),
                "sample_user", "bc");
    }
}
