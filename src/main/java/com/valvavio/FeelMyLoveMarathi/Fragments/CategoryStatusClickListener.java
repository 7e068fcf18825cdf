/*
 * Click handler that opens a category through CategoryChooser.openCategory, passing the host
 * fragment's activity, the fixed code "A" and the label "Status".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class CategoryStatusClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryStatusClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategory(fragment.getActivity(), "A", "Status");
    }
}
