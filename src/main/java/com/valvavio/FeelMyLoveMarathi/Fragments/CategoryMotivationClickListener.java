/*
 * Click handler that opens a category by key: both the key and the label come from the host
 * fragment's string resources, read on each click, and go to CategoryChooser.openCategoryByKey
 * with its activity.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;
import com.valvavio.HeartWillGoOn.R;

class CategoryMotivationClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryMotivationClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(), fragment.getString(R.string.MotCat), fragment.getString(R.string.Motivation));
    }
}
