package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

/**
 * Opens the chooser with a fixed literal used as both the first and the second argument.
 */
final class TrendingClickListener implements View.OnClickListener{
    final MySiteFragment fragment;

    TrendingClickListener(MySiteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(),"Trending DP","Trending DP");
    }
}
