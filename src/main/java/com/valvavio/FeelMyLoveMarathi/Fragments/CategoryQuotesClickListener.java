/*
 * Click handler that opens a category through CategoryChooser.openCategory, passing the host
 * fragment's activity, the fixed code "S" and the label "Quotes".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

class CategoryQuotesClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryQuotesClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategory(fragment.getActivity(), "S", "Quotes");
    }
}
