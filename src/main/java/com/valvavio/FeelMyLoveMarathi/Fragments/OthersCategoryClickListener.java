/*
 * Handles a click by opening a category through CategoryChooser.openCategoryByKey, using the host
 * fragment's activity and two of its string resources.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

final class OthersCategoryClickListener implements View.OnClickListener{
    final MySiteFragment fragment;

    OthersCategoryClickListener(MySiteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(),fragment.getString(R.string.OtCat),fragment.getString(R.string.Others));
    }
}
