/*
 * Handles a click by opening the category through CategoryChooser.openCategoryByKey, passing the
 * literal "Trending DP" as both the key and the title.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

final class TrendingDpClickListener implements View.OnClickListener{
    final MySiteFragment fragment;

    TrendingDpClickListener(MySiteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(),"Trending DP","Trending DP");
    }
}
