/*
 * Click handler that opens a category through CategoryChooser.openCategory, passing the host
 * fragment's activity, the fixed code "W" and the label "Wishesh".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class CategoryWisheshClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryWisheshClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategory(fragment.getActivity(), "W", "Wishesh");
    }
}
