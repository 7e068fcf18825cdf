/*
 * Click handler that opens a category through CategoryChooser.openCategory, passing the host
 * fragment's activity, the fixed code "L" and the label "Life".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class CategoryLifeClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryLifeClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategory(fragment.getActivity(), "L", "Life");
    }
}
