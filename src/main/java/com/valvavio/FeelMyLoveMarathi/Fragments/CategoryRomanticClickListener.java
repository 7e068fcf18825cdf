/*
 * Click handler that opens a category through CategoryChooser.openCategory, passing the host
 * fragment's activity, the fixed code "R" and the label "Romantic".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class CategoryRomanticClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryRomanticClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategory(fragment.getActivity(), "R", "Romantic");
    }
}
