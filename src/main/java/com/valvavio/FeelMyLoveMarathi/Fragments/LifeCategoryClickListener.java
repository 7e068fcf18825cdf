/*
 * Handles a click by passing the host fragment's activity and two string resources to
 * CategoryChooser.openCategoryByKey to open that category.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

final class LifeCategoryClickListener implements View.OnClickListener{
    final MySiteFragment fragment;

    LifeCategoryClickListener(MySiteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(),fragment.getString(R.string.LiCat),fragment.getString(R.string.Life));
    }
}
